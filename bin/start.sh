#!/usr/bin/env bash
# Starts the services, builds the program and runs it (port $PORT, 8080 by default), its row handlers fed by the Canal
# server bin/services.sh starts, with the row changes of its own database (DB_NAME, crm_manager by default).
set -e
cd "$(dirname "$0")/.."
bash bin/services.sh
mvn -B -q package -DskipTests
export CANAL_SERVER="${CANAL_SERVER:-127.0.0.1:11111}" CANAL_DESTINATION="${CANAL_DESTINATION:-${DB_NAME:-crm_manager}}"
exec java -jar target/manager-1.0.0.jar
