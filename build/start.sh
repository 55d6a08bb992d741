#!/usr/bin/env bash
# The start command: runs the app's launcher under Robolectric (the host here) with the stand-in
# resource server, walks to the home screen and saves a PNG of each screen into target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartScreens -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dscreens.dir="$(pwd)/target/screens" | grep -v '^\[' || true
ls target/screens/*.png
