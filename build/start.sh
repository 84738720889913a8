#!/usr/bin/env bash
# Start command: starts the stub backend on a free port, then the app under Robolectric (its host here) with the
# two settings that point it at the stub; the main screen is saved as target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java stubs/server/StubServer.java "$PORT" stubs/server/data.json > target/stub.log 2>&1 &
STUB=$!
trap 'kill $STUB 2>/dev/null' EXIT
mvn -B -q test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="-Dnorririx.stubUrl=http://127.0.0.1:$PORT/"
