#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and compiles all resources with aapt into R.java and target/resources.ap_
# (an R too for the stand-ins in stubs/ that read their own attributes).
set -e
b=$(pwd); t=$1; mkdir -p "$t/classes"; cd "$t/aar"; pk=''; rs=''
for a in *.aar; do
  d=${a%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "../$a")
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$t/aar/$d/classes.jar")
  [ -d "$d/res" ] && rs="$rs -S $t/aar/$d/res"
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
cd "$b"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets $rs -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" --extra-packages "${pk#:}:com.donkingliang.labels"
