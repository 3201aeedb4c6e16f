#!/bin/sh
# Builds what Maven cannot: Capacitor from npm, the AARs' classes and the resources linked by aapt2.
set -e
npm ci
mvn -q dependency:copy-dependencies
C=../node_modules/@capacitor/android/capacitor/src/main
cd target
mkdir -p res classes
for a in dependency/*.aar; do
  n=$(basename $a .aar)
  unzip -qo $a -d $n
  unzip -qo $n/classes.jar -d classes
  [ -d $n/res ] && aapt2 compile --dir $n/res -o res/$n.zip
  P=$P:$(grep -o 'package="[^"]*"' $n/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '/class/{t=$5}/int/{printf "com.norletia:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/norletia/R.java > ids.txt
aapt2 link -I dependency/android-all-*.jar --manifest ../src/main/AndroidManifest.xml --auto-add-overlay \
  -R res/*.zip -R cap.zip -R app.zip -A $C/assets -A ../src/main/assets --stable-ids ids.txt -o app.apk \
  --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d classes -cp "dependency/*:classes" $(find $C/java gen -name '*.java')
