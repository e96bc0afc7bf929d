#!/usr/bin/env bash
# Starts the bank stand-in (stubs/) on 127.0.0.1:8123, the JAD's BANK-URL, then PjsbMidlet in
# MicroEmulator's window. With no screen, run it as: xvfb-run ./start.sh
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/classes:target/test-classes:$(cat target/cp.txt)
java -cp "$CP" BankStub 8123 stubs/bank.txt &
BANK=$!
trap 'kill $BANK' EXIT
java -cp "$CP" org.microemu.app.Main --appclassloader system PjsbMidlet --propertiesjad PjsbMidlet.jad
