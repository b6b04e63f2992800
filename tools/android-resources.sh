#!/bin/sh
# Usage: android-resources.sh <basedir> <build dir> <framework-res.apk>
# 1. target/aar/main/*.aar (compile/runtime AARs): classes.jar unpacked into target/classes,
#    res/ copied (aapt2-only syntax rewritten for aapt v1) and linked, package names -> --extra-packages
# 2. target/aar/test/*.aar (test-only AARs, e.g. androidx.test:monitor): classes.jar kept for surefire
# 3. aapt: R.java for the app and every library package, plus resources.ap_ (with assets) for Robolectric
set -eu
base=$1; build=$2; fw=$3
gen=$build/generated-sources/aapt; out=$build/aapt; aar=$build/aar
mkdir -p "$gen" "$out" "$build/classes" "$aar/res" "$base/src/main/assets"
S=""; P=""
for kind in main test; do
  [ -d "$aar/$kind" ] || continue
  for a in "$aar/$kind"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); d="$aar/$kind/$n"
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ "$kind" = main ] || continue
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$build/classes" -x 'META-INF/*'
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    P="$P${P:+:}$pkg"
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
      rm -rf "$aar/res/$n"; cp -r "$d/res" "$aar/res/$n"
      # aapt v1: <id name="x"/> is aapt2-only; android:lStar (API 31) is not in Debian's API 29 framework-res
      find "$aar/res/$n" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
      S="$S -S $aar/res/$n"
    fi
  done
done
# shellcheck disable=SC2086
exec aapt package -f -m --auto-add-overlay \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $S \
  -A "$base/src/main/assets" \
  -I "$fw" ${P:+--extra-packages "$P"} \
  -F "$out/resources.ap_"
