#!/usr/bin/env bash
# Puts each served AAR's classes.jar on the class path: unpacked once into target/aar-classes,
# then copied into target/classes, which both compilers and the tests read.
# Usage: libs.sh TARGET_DIR AAPT FRAMEWORK_RES
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-jars" "$target/aar-classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  jar="$target/aar-jars/$name.jar"
  if [ ! -f "$jar" ] || [ "$aar" -nt "$jar" ]; then
    unzip -qo -p "$aar" classes.jar > "$jar" 2>/dev/null || true
    if [ -s "$jar" ]; then unzip -qo "$jar" -d "$target/aar-classes" || [ $? -eq 1 ]; fi
  fi
done
rm -f "$target"/aar-classes/META-INF/MANIFEST.MF "$target"/aar-classes/META-INF/*.SF "$target"/aar-classes/META-INF/*.RSA "$target"/aar-classes/META-INF/*.DSA
cp -r "$target/aar-classes/." "$target/classes/"

# Resources: aapt packs src/main/res with the AARs' res and makes R (build/res.py).
python3 "$(dirname "$0")/res.py" "$target" "$2" "$3"
