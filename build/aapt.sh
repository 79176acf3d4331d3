#!/bin/bash
# Puts each unpacked AAR's classes.jar onto the class path (target/classes), links all
# resources with Debian's aapt into R classes and a resources package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/res-libs
for a in $T/aar-files/*.aar; do
  n=$(basename "$a" .aar); [ -d "$T/aar/$n" ] || (mkdir -p "$T/aar/$n" && unzip -qo "$a" -d "$T/aar/$n")
done
RES=()
PKGS=(stark.common.api)
for d in $T/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j"); done
  if [ -d "$d/res" ]; then
    name=$(basename "$d")
    # This aapt knows the framework's attributes up to API 29; drop the newer ones from copies.
    rm -rf "$T/res-libs/$name" && cp -r "$d/res" "$T/res-libs/$name"
    grep -rlE 'android:(lStar|fontVariationSettings|ttcIndex)' "$T/res-libs/$name" | xargs -r sed -i -E '/android:(lStar|fontVariationSettings|ttcIndex)/d'
    # Older aapt: top-level <id> tags become items, android: attributes are not redefined.
    find "$T/res-libs/$name" -name '*.xml' -path '*values*' | xargs -r sed -i -E \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
    RES+=(-S "$T/res-libs/$name")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 build/jetify.py $T/classes/com/scwang
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  --extra-packages "$EXTRA" -I $FW -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=sjfp.danmu.shengl
P
