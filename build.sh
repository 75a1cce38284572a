#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=target
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"} /class .* \{/{t=$5} / int /{n=$5; sub(";", "", $7); if (t == "style") gsub("_", ".", n); if (t == "id") print "<item type=\"id\" name=\"" n "\"/>"; print "<public type=\"" t "\" name=\"" n "\" id=\"" $7 "\"/>"} END{print "</resources>"}' src/main/java/ralviro/azdrbg/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I target/android-all-*.jar -F target/resources.ap_
unzip -p target/monitor-*.aar classes.jar > target/monitor.jar
unzip -qo target/monitor.jar -d target/test-classes
mvn test
