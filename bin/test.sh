#!/usr/bin/env bash
# Builds the program and runs every test against the services bin/services.sh started.
set -e
cd "$(dirname "$0")/.."
mvn -B test -Dsurefire.useFile=false
