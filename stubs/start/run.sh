#!/bin/bash
# The start command: builds the app, then runs the stand-in server and the app (stubs/start/start/StartApp.java).
set -e
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" "$@" start.StartApp
