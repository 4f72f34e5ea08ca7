#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs onto the class paths, makes R with Debian's aapt,
# writes Robolectric's test_config.properties and stages src/main/java minus build/excluded.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/staged-src" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/staged-src"

res_args=()
packages=()
for kind in main test; do
  for f in "$T"/aars/$kind/*.aar; do
    [ -e "$f" ] || continue
    [ $kind = test ] && [ -e "$T/aars/main/$(basename "$f")" ] && continue
    d="$T/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    out="$T/classes"; [ $kind = test ] && out="$T/test-classes"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
    if [ $kind = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      rm -rf "$d/res/values-v31"   # attrs of API 31 that framework-res (API 29) lacks
      sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml   # old aapt reads ids only as items
      res_args+=(-S "$d/res")
      packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ir.cybevik.operator.toosan
EOF

cp -r src/main/java/. "$T/staged-src/"
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | while read -r p; do rm -rf "$T/staged-src/$p"; done
