#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the module's base directory,
# after maven-dependency-plugin has copied every AAR dependency into target/aar/.
#  1. unpacks each AAR into target/aar/<name>/ and its classes.jar (and libs/*.jar) into target/classes,
#     which is on javac's and surefire's class path;
#  2. rewrites the few aapt2-only constructs in the AARs' res/ that aapt v1 rejects;
#  3. runs aapt v1 over src/main/res + every AAR's res/: R.java for the app and for each library
#     package (target/generated-sources/r) and the binary resource table target/android/resources.ap_;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
APP_PACKAGE=${1:?app package}
T=${2:-target}   # the build directory (absolute, or relative to the module)
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# old support-library AARs (Glide 3's Glide.with overloads name their classes): classes only, their res stays out of aapt
classes_only() { case "$1" in */support-*|*/runtime-1.1.1/|*/viewmodel-1.1.1/) return 0;; esac; return 1; }

mkdir -p $T/classes $T/generated-sources/r $T/android $T/test-classes/com/android/tools

# 1. classes
rm -rf $AAR/*/
for f in $AAR/*.aar; do
  unzip -qo "$f" -d "${f%.aar}"
done
# two AARs with the same class (e.g. core-ktx 1.13 beside core 1.19): the later unzip would win; stop
dups=$(for d in $AAR/*/; do
         if classes_only "$d"; then continue; fi
         if [ -f "${d}classes.jar" ]; then unzip -Z1 "${d}classes.jar" | sed -n "s|\.class\$| ${d}|p"; fi
       done | sort | awk '$1 == c { print l, $2 } { c = $1; l = $2 }' | sort -u)
[ -z "$dups" ] || { echo "AARs holding the same classes, align their versions:"; echo "$dups"; exit 1; } >&2
# the old support AARs first, so that the few classes androidx core also holds come from androidx
for d in $(for d in $AAR/*/; do if classes_only "$d"; then echo "$d"; fi; done) $AAR/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
done
rm -f $T/classes/module-info.class   # a module descriptor here would turn javac's class path into a module

# 2. aapt2-only constructs -> aapt v1
for d in $AAR/*/; do
  r=${d}res
  [ -d "$r" ] || continue
  if classes_only "$d"; then continue; fi
  # folders for API 30+: their values use framework attributes that API 29's framework-res lacks
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # <macro> (Material 1.9+; values here are all ?attr/...): inline @macro/NAME, drop the definitions
  if grep -qs '<macro ' "$r"/values/*.xml; then
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s~@macro/\1\\b~\2~g|p' "$r"/values/*.xml > "${d}macros.sed"
    { grep -rl '@macro/' "$r" || true; } | xargs -r sed -i -f "${d}macros.sed"
    sed -i '/<macro /d' "$r"/values/*.xml
  fi
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name=|<item type="id" name=|g; s|</id>|</item>|g' \
    -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
    -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
    -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g' {} +
  # ids used before their @+id in layouts (aapt2 allows it)
  find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
done

# 3. aapt: the app's res first (first -S wins), then each library's
RES=(-S src/main/res)
PKGS=""
for d in $AAR/*/; do
  if classes_only "$d"; then continue; fi
  [ -d "${d}res" ] && RES+=(-S "${d}res")
  # an R class only for libraries that have one (non-empty R.txt): their classes.jar left it out
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
OPT=()
[ -d src/main/assets ] && OPT+=(-A src/main/assets)
[ -n "$PKGS" ] && OPT+=(--extra-packages "${PKGS#:}")
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I $FRAMEWORK \
  "${RES[@]}" "${OPT[@]}" \
  -J $T/generated-sources/r \
  -F $T/android/resources.ap_

# 4. Robolectric's binary-resources configuration
B=$(pwd)
TB=$B/$T
case $T in /*) TB=$T;; esac
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$TB/android/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PACKAGE
EOP
