#!/usr/bin/env bash
# Builds the program and runs every test against the services bin/services.sh started, on a new database and a
# new sibling stand-in (port 18099) each run.
set -e
cd "$(dirname "$0")/.."
mysql -uroot -e "DROP DATABASE IF EXISTS crm_manager_test"
pkill -f "stubs/standin.py 18099" || true
python3 stubs/standin.py 18099 >/tmp/standin-test.log 2>&1 &
standin=$!
trap 'kill $standin' EXIT
for i in $(seq 1 30); do (exec 3<>/dev/tcp/127.0.0.1/18099) 2>/dev/null && break; sleep 0.2; done
DB_NAME=crm_manager_test STUBS_URL=http://127.0.0.1:18099 mvn -B test -Dsurefire.useFile=false
