#!/usr/bin/env bash
# Local trial (not part of the build): the home/browser/chooser screens and their fragment tests with
# scratch placeholders for the three classes that other areas still owe (MainActivity, MoveToFileDialog,
# SearchFragment). Restores the tree afterwards.
set -u
cd "$(dirname "$0")/.."
cp -r pending/zz_scratch stubs/zz_scratch
cp pending/home/HomeFragmentTest.kt src/test/java/home/
mkdir -p src/test/java/browser && cp pending/browser/BrowserTest.kt src/test/java/browser/
cp build/excluded.txt pending/excluded.keep
grep -vxF -f pending/knot.txt pending/excluded.keep > build/excluded.txt
mvn -B -o clean test -Dkapt.phase=none -Dtest='HomeFragmentTest,BrowserTest,HomeTest,ChooserTest' -Dsurefire.failIfNoSpecifiedTests=false > app/target/trial.log 2>&1
echo "trial: rc=$?"; grep -E "Tests run:|FAIL" app/target/trial.log | tail -4
cp pending/excluded.keep build/excluded.txt; rm -rf app/target/classes app/target/test-classes stubs/zz_scratch src/test/java/browser src/test/java/home/HomeFragmentTest.kt pending/excluded.keep
