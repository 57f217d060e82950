#!/bin/bash
# Compiles the app: kotlinc (with the synthetic-views plugin) over the Kotlin and Java sources of
# src/main/java and stubs/android, then javac over the Java ones, R, BuildConfig and Room's generated code.
# Files named in build-tools/excluded-sources.txt (paths under src/main/java; a path ending in / is a
# folder) stay out of both compiles.
# usage: compile-main.sh <project.basedir> <project.build.directory> <compile classpath> <kotlinc classpath>
set -euo pipefail
BASE=$1; OUT=$2; CP=$3; KCP=$4
RJAVA=${RJAVA:-$OUT/generated-sources/r}
CLASSES=${CLASSES:-$OUT/classes}
KOUT=${KOUT:-$OUT/kotlin-classes}
LIST=${LIST:-$OUT/main-sources.txt}
mkdir -p "$(dirname "$LIST")"
[ -n "${RJAVA_SET:-}" ] || { echo "$CP" > "$OUT/compile-classpath.txt"; echo "$KCP" > "$OUT/kotlinc-classpath.txt"; }
(cd "$BASE/src/main/java" && find . \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) |
  awk -v ex="${EXCLUDED:-$BASE/build-tools/excluded-sources.txt}" '
    BEGIN { while ((getline l < ex) > 0) { sub(/[ \t]*#.*/, "", l); if (l != "") pre[++n] = l } }
    { for (i = 1; i <= n; i++) if (index($0, pre[i]) == 1) next; print }' |
  sed "s#^#$BASE/src/main/java/#" > "$LIST"
find "$BASE/stubs/android" \( -name '*.kt' -o -name '*.java' \) >> "$LIST" 2>/dev/null || true
find "$RJAVA" -name '*.java' > "$LIST.gen"
find "$OUT/generated-sources/kapt/compile" -name '*.java' >> "$LIST.gen" 2>/dev/null || true
echo "compiling $(wc -l < "$LIST") sources"
rm -rf "$KOUT"; mkdir -p "$KOUT" "$CLASSES"
{ echo "-jvm-target 17 -no-stdlib -no-reflect -Xskip-metadata-version-check -nowarn"
  # the app was written against an SDK whose nullability annotations were only warnings
  echo "-Xnullability-annotations=@android.annotation:warn"
  echo "-module-name leilei-pos -classpath $CP -d $KOUT"
  echo "-Xplugin=$OUT/kotlin-plugins/kotlin-android-extensions.jar"
  echo "-P plugin:org.jetbrains.kotlin.android:package=com.pelvenex.pos.leilei"
  echo "-P plugin:org.jetbrains.kotlin.android:variant=main;$BASE/src/main/res"
  cat "$LIST" "$LIST.gen"; } > "$LIST.kotlinc"
if grep -q '\.kt$' "$LIST"; then  # kotlinc wants at least one Kotlin file
  java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$LIST.kotlinc"
fi
cp -r "$KOUT"/. "$CLASSES"/
grep '\.java$' "$LIST" "$LIST.gen" -h > "$LIST.javac" || true
if [ -s "$LIST.javac" ]; then
  # pipefail makes a javac error fail the build; grep finding no line to print does not
  javac -nowarn -encoding UTF-8 --release 17 -proc:none -cp "$CLASSES:$CP" -d "$CLASSES" @"$LIST.javac" 2>&1 | { grep -v '^Note:' || true; }
fi
