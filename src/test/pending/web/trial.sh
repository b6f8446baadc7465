#!/usr/bin/env bash
# Local trial (not part of the build): brings the files in knot.txt in, with a placeholder for
# MainActivity (MainActivityPlaceholder.kt.txt), runs the home and browser fragment tests, and restores
# the tree.
set -u
cd "$(dirname "$0")/../../../.."
p=src/test/pending
mkdir -p stubs/zz_scratch src/test/java/browser
cp $p/web/MainActivityPlaceholder.kt.txt stubs/zz_scratch/MainActivityPlaceholder.kt
cp $p/home/HomeFragmentTest.kt src/test/java/home/
cp $p/browser/BrowserTest.kt src/test/java/browser/
cp build/excluded.txt $p/web/excluded.keep
grep -vxF -f $p/web/knot.txt $p/web/excluded.keep > build/excluded.txt
mvn -B -o clean test -Dkapt.phase=none -Dtest='HomeFragmentTest,BrowserTest' -Dsurefire.failIfNoSpecifiedTests=false > $p/web/trial.log 2>&1
echo "trial: rc=$?"; grep -E "Tests run:|FAIL|ERROR\]" $p/web/trial.log | tail -6
cp $p/web/excluded.keep build/excluded.txt
[ -n "${KEEP_LOG:-}" ] || rm -f $p/web/trial.log
rm -rf $p/web/excluded.keep app/target/classes app/target/test-classes stubs/zz_scratch src/test/java/browser src/test/java/home/HomeFragmentTest.kt
