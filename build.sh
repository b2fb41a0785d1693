#!/bin/sh
# Does what Android's Gradle plugin would, then runs mvn test "$@".
set -e
C=node_modules/@capacitor/android/capacitor/src/main
npm install
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
P=com.getcapacitor.android
for a in target/aar/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o target/capacitor.zip
aapt2 link -o target/app.apk -I $(find ~/.m2 -name 'android-all-14*.jar') \
    --manifest src/main/AndroidManifest.xml --java target/gen --extra-packages $P \
    --auto-add-overlay -A src/main/assets -A $C/assets target/*.zip target/aar/*.zip
cp -r $C/java/. src/main/java/. target/gen
mvn -q test "$@"
