#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# into target/aar-files/.
#  1. unzip each AAR's classes.jar (+ libs/*.jar) into target/classes so kotlinc/javac/surefire see them
#  2. aapt package: app res + every AAR res -> target/resources.ap_ ; R.java for every library package from its R.txt
#  3. aapt's R.java for the app package stays in target/aapt (committed src/main/java/.../R.java is used)
set -euo pipefail
BASE=$1; T=$2
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars; CLASSES=$T/classes; GEN=$T/generated-sources/aapt
MANIFEST=$BASE/src/main/AndroidManifest.xml

mkdir -p "$CLASSES" "$T/aapt"
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"; done
# AARs are built by aapt2; make their values XML palatable to aapt1:
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="..." name="android:foo"/>     -> <attr name="android:foo"/>   (aapt1: "already been defined")
#  <dimen name="x">30%</dimen>                 -> <item type="dimen" format="fraction"> (aapt1: "Fraction types not allowed")
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g'
#  drop resource dirs qualified for API >= 30 (e.g. values-v31 -> @android:color/system_*): unknown to API-29 framework-res
find "$AARS" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf
#  attribute values "@id/x" -> "@+id/x"  (aapt2 allows forward references to ids, aapt1 does not)
find "$AARS" -path '*/res/*' -name '*.xml' -not -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
#  <macro name="m">v</macro> + "@macro/m" (aapt2-only, material >= 1.7): inline the macro values, drop the definitions
grep -rh '<macro name=' "$AARS"/*/res/values*/ 2>/dev/null | sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#\1 \2#' > "$T/aapt/macros.txt" || true
if [ -s "$T/aapt/macros.txt" ]; then
  grep -rl -E '<macro |@macro/' "$AARS"/*/res | while read -r f; do
    awk -v mf="$T/aapt/macros.txt" '
      BEGIN { while ((getline l < mf) > 0) { i = index(l, " "); m[substr(l, 1, i - 1)] = substr(l, i + 1) } }
      /<macro name=/ { next }
      { out = ""; s = $0
        while (match(s, /@macro\/[A-Za-z0-9_.]+/)) { out = out substr(s, 1, RSTART - 1) m[substr(s, RSTART + 7, RLENGTH - 7)]; s = substr(s, RSTART + RLENGTH) }
        print out s }' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
  done
fi
#  android:lStar (API 31; core >= 1.6) is unknown to API-29 framework-res: in styleables use a private stand-in attr
#  "android_lStar" (R field name stays ColorStateListItem_android_lStar), drop it from styles and color XMLs
{ grep -rlZ --include='*.xml' 'android:lStar' "$AARS"/*/res || true; } | xargs -0 -r sed -i -E \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar"/>#g' \
  -e 's#<item name="android:lStar">[^<]*</item>##g' \
  -e 's#android:lStar="[^"]*"##g'
mkdir -p "$T/aapt/extra-res/values"
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$T/aapt/extra-res/values/lstar.xml"
rm -rf "$GEN"; mkdir -p "$GEN"

rm -rf "$T/aapt/rtxt"; mkdir -p "$T/aapt/rtxt"
RES_ARGS=(-S "$BASE/src/main/res" -S "$T/aapt/extra-res")
PKGS=()
for d in "$AARS"/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS+=("$pkg"); cat "$d/R.txt" >> "$T/aapt/rtxt/$pkg.txt"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  -J "$T/aapt" --output-text-symbols "$T/aapt" \
  -F "$T/resources.ap_"

# the app's own R.java from aapt (in target/aapt/<pkg>/R.java) is NOT a source root: the committed
# src/main/java/.../R.java is used; src/main/res/values/public.xml pins its ids.

# Library R classes: generated from each library's R.txt with the final ids from aapt's full R.txt
# (aapt --extra-packages would write every resource into every library R.java: ~2.6 MB each, slow javac).
for rtxt in "$T"/aapt/rtxt/*.txt; do
  pkg=$(basename "$rtxt" .txt); mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" -f "$BASE/build/genr.awk" "$T/aapt/R.txt" "$rtxt" > "$GEN/${pkg//.//}/R.java"
done
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs; library R classes: ${#PKGS[@]}"
