#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied and, for main, runs Debian's aapt.
# usage: android-prep.sh main|test|r <project.basedir> <project.build.directory> [r-out-dir]
#   main: target/aars/main-raw/*.aar -> target/aars/main/<name>/ ; classes.jar + libs/*.jar -> target/classes;
#         view-id pins from app/res/ViewIds.java; aapt: R.java (app + every AAR package) and BuildConfig.java
#         -> target/generated-sources/r, resources apk for Robolectric -> target/resources/resources.ap_
#   test: target/aars/test-raw/*.aar -> target/aars/test/<name>/ ; classes -> target/test-classes
#   r:    only R.java and BuildConfig.java into [r-out-dir] (for build-tools/check.sh)
set -euo pipefail
MODE=$1; BASE=$2; OUT=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
x() {  # x <zip> <dir> [entries...]: extract, quietly overwriting
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && jar xf "$z" "$@"); fi
}
shopt -s nullglob
if [ "$MODE" != r ]; then
  RAW=$OUT/aars/$MODE-raw; DEST=$OUT/aars/$MODE
  if [ "$MODE" = main ]; then CLASSES=$OUT/classes; else CLASSES=$OUT/test-classes; fi
  mkdir -p "$DEST" "$CLASSES"
  for aar in "$RAW"/*.aar; do
    n=$(basename "$aar" .aar); d=$DEST/$n
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; x "$aar" "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$CLASSES"; done
      # aapt2-only syntax in newer AARs -> aapt1 syntax
      [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      touch "$d/.done"
    fi
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"
  # Kotlin-2 .kotlin_module files crash kotlinc 1.7; only top-level-function lookup is lost
  if [ "$MODE" = test ]; then rm -f "$CLASSES"/META-INF/*.kotlin_module; exit 0; fi
fi

DEST=$OUT/aars/main
RJAVA=${4:-$OUT/generated-sources/r}; APK=$OUT/resources/resources.ap_
IDRES=$OUT/generated-res
mkdir -p "$RJAVA" "$(dirname "$APK")" "$IDRES/values"
# ViewIds' values are the view ids (code compares the two): pin each one with public.xml
bash "$BASE/build-tools/ids-from-java.sh" "$BASE/src/main/java/app/res/ViewIds.java" "$IDRES/values" >/dev/null
res=() pkgs=()
for d in "$DEST"/*/; do
  d=${d%/}; [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
apk=(-F "$APK"); [ "$MODE" = r ] && apk=()
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" -S "$IDRES" "${res[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" -J "$RJAVA" "${apk[@]}"
# BuildConfig: the code reads FLAVOR alone ("leilei" is the flavour it builds)
mkdir -p "$RJAVA/com/pelvenex/pos/leilei"
cat > "$RJAVA/com/pelvenex/pos/leilei/BuildConfig.java" <<'JAVA'
package com.pelvenex.pos.leilei;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvenex.pos.leilei";
  public static final String FLAVOR = "leilei";
}
JAVA
