#!/usr/bin/env bash
# Starts the stand-in resource server in the background (port: $1, else $STK_RES_PORT, else 8765),
# waits until it answers, and prints its pid. Its log goes to ${TMPDIR:-/tmp}/resserver-<port>.log.
set -e
dir=$(cd "$(dirname "$0")" && pwd)
port=${1:-${STK_RES_PORT:-8765}}
log=${TMPDIR:-/tmp}/resserver-$port.log
python3 "$dir/server.py" "$port" > "$log" 2>&1 &
pid=$!
for _ in $(seq 1 100); do
    if ! kill -0 "$pid" 2>/dev/null; then
        echo "resserver exited early, see $log" >&2
        exit 1
    fi
    if python3 -c "import urllib.request,sys; urllib.request.urlopen('http://127.0.0.1:$port/', timeout=1)" 2>/dev/null; then
        echo "$pid"
        exit 0
    fi
    sleep 0.1
done
echo "resserver did not answer on port $port, see $log" >&2
kill "$pid"
exit 1
