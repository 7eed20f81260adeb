#!/usr/bin/env bash
# Starts the services, builds the program and runs it (port $PORT, 8080 by default).
set -e
cd "$(dirname "$0")/.."
bash bin/services.sh
mvn -B -q package -DskipTests
exec java -jar target/manager-1.0.0.jar
