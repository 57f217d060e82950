#!/bin/bash
# Developer check without Maven: R from the current res/ and a kotlinc + javac pass over the sources, in a
# work folder of its own, so that several checks can run side by side. Needs one `mvn compile` run first
# (for target/aars, the class paths and the plugin jar).
# usage: build-tools/check.sh <workdir> [all]   ("all": ignore build-tools/excluded-sources.txt)
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); OUT=$BASE/target; W=$1; mkdir -p "$W"
bash "$BASE/build-tools/android-prep.sh" r "$BASE" "$OUT" "$W/r" > "$W/aapt.log" 2>&1 || { cat "$W/aapt.log"; exit 1; }
jars=$(ls "$OUT"/aars/main/*/classes.jar "$OUT"/aars/main/*/libs/*.jar 2>/dev/null | tr '\n' ':')
CP=$(sed "s#$OUT/classes:##" "$OUT/compile-classpath.txt")
EX=$BASE/build-tools/excluded-sources.txt
[ "${2:-}" = all ] && { EX=$W/none.txt; : > "$EX"; }
cp "$EX" "$W/ex.txt"
ln -sfn "$OUT/kotlin-plugins" "$W/kotlin-plugins"
mkdir -p "$W/generated-sources"
RJAVA_SET=1 RJAVA=$W/r CLASSES=$W/classes KOUT=$W/kotlin-classes LIST=$W/main-sources.txt EXCLUDED=$W/ex.txt \
  bash "$BASE/build-tools/compile-main.sh" "$BASE" "$W" "$jars$CP" "$(cat "$OUT/kotlinc-classpath.txt")"
