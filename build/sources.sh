#!/usr/bin/env bash
# app module, generate-sources: the sources that the build compiles are src/main/java and stubs/, less the
# files named in build/excluded.txt (paths under src/main/java, one a line, # for comments). They are
# copied to $TARGET/src-main, which kotlinc, kapt and javac read.
set -euo pipefail
: "${REPO_ROOT:?}" "${TARGET:?}"
out=$TARGET/src-main
rm -rf "$out"; mkdir -p "$out"
cp -r "$REPO_ROOT/src/main/java/." "$out/"
[ -d "$REPO_ROOT/stubs" ] && cp -r "$REPO_ROOT/stubs/." "$out/"
{ grep -v '^\s*\(#\|$\)' "$REPO_ROOT/build/excluded.txt" || true; } | while IFS= read -r f; do rm -f "$out/$f"; done
echo "sources.sh: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) source files"
