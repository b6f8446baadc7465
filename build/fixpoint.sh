#!/usr/bin/env bash
# Dev-time helper (not run by the build): compiles without kapt and adds each file that fails to
# build/excluded.txt, again and again until the rest compiles. Later issues shrink the list by hand.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p app/target
for i in $(seq 1 30); do
  rm -rf app/target/classes
  mvn -B -o compile -Dkapt.phase=none > app/target/fixpoint.log 2>&1 && { echo "fixpoint: compiles after $i rounds"; exit 0; }
  new=$(grep -oE '^\[ERROR\] /[^:]*src-main/[^:]*\.(kt|java)' app/target/fixpoint.log | sed 's|.*src-main/||' | sort -u)
  [ -n "$new" ] || { echo "fixpoint: failed with no file named"; grep -E '^\[ERROR\]|^e: ' app/target/fixpoint.log | head; exit 1; }
  echo "fixpoint: round $i, $(echo "$new" | wc -l) files out"
  { cat build/excluded.txt; echo "$new"; } | grep -v '^$' | sort -u -o build/excluded.txt
done
