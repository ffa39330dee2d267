#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
res=(-S $cap/res) pkgs=() cp=(target/lib/*.jar)
for a in target/lib/*.aar; do
  d=${a%.aar}; unzip -oq $a -d $d
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)) cp+=($d/classes.jar)
done
grep -rl '<id name=' target/lib/*/res | xargs sed -i 's/<id name=/<item type="id" name=/'
mkdir -p target/gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -A $cap/assets \
  -I target/lib/android-all-*.jar -F target/app.ap_ -J target/gen --custom-package com.getcapacitor.android --extra-packages $(IFS=:; echo "${pkgs[*]}")
cp=$(IFS=:; echo "${cp[*]}")
javac -d target/classes -cp $cp $(find src/main/java src/test/java $cap/java target/gen -name '*.java')
java -cp target/classes:src/test/resources:$cp org.junit.runner.JUnitCore com.ellano.bototv.MainActivityTest
