#!/bin/bash
# Maven runs `bash aapt.sh`: unzips the AARs that copy-dependencies put in target/aar (classes into
# target/classes) and target/aar-test (test-only ones, into target/test-classes), then makes R for the app,
# com.leibown.base and each AAR package that has resources, and the resource apk, with Debian's aapt.
# `bash aapt.sh OUT DIR` only runs aapt, into OUT, with AARs already unpacked in DIR.
set -e
O=${1:-target} X=${2:-target/aar-x}
if [ -z "$2" ]; then
  rm -rf "$X" "$O/aar-test-x"
  for t in aar:aar-x:classes aar-test:aar-test-x:test-classes; do
    IFS=: read -r a x c <<< "$t"
    for f in "$O/$a"/*.aar; do
      b=$(basename "$f" .aar) d=$O/$x/$b
      [ "$a" = aar ] || [ ! -e "$O/aar/$b.aar" ] || continue
      mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -e "$j" ] || unzip -qo "$j" -d "$O/$c"; done
    done
  done
  sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' "$X"/*/res/values*/*.xml
  mkdir -p "$O/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torrino.zhuanzhuan\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$O/resources.ap_" > "$O/test-classes/com/android/tools/test_config.properties"
fi
S=() P=com.leibown.base
for d in "$X"/*; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  S+=(-S "$d/res")
  P+=:$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
mkdir -p "$O/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" \
  -J "$O/generated-sources/r" -F "$O/resources.ap_"
