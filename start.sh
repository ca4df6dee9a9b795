#!/bin/bash
# Starts the app here as its host does: the stub backend, then Robolectric opening the app from its
# launcher intent (and, given an email and a password, logging in through the screens).
# Usage: ./start.sh [email password]
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/start
python3 stubs/backend/server.py --port 0 > target/start/backend.log 2>&1 &
backend=$!
trap 'kill $backend' EXIT
until grep -q '^listening on' target/start/backend.log; do kill -0 $backend; sleep 0.2; done
port=$(sed -n 's/^listening on //p' target/start/backend.log)
rm -f target/start/*.png
MAVEN_OPTS=${MAVEN_OPTS:--Xmx2g} mvn -B -o -q test -Dtest=AppHost -Deventto.api.host="http://localhost:$port" \
    -Deventto.email="${1:-}" -Deventto.password="${2:-}" > target/start/build.log 2>&1 \
    || { tail -40 target/start/build.log; exit 1; }
grep -h '^Pantalla: \|^Mensaje: \|^Imagen: ' target/surefire-reports/mx.com.lormetro.eventtoapp.host.AppHost-output.txt
