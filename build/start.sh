#!/usr/bin/env bash
# Start command: starts the stub backend on a free port, then the app under Robolectric (its host here) with the
# two settings that point it at the stub; the main screen is saved as target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
mkdir -p target
java stubs/server/StubServer.java "$PORT" stubs/server/data.json > target/stub.log 2>&1 &
STUB=$!
trap 'kill $STUB 2>/dev/null' EXIT
# Waits until the stub answers on its port; if it does not come up, says so with its log and stops.
for i in $(seq 60); do
  python3 -c "import socket; socket.create_connection(('127.0.0.1', $PORT), 1)" 2>/dev/null && break
  if ! kill -0 $STUB 2>/dev/null || [ "$i" = 60 ]; then
    echo "start.sh: the stub backend did not come up on port $PORT (target/stub.log):" >&2
    cat target/stub.log >&2
    exit 1
  fi
  sleep 1
done
mvn -B -q test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="-Dnorririx.stubUrl=http://127.0.0.1:$PORT/"
