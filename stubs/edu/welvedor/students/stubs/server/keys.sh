#!/usr/bin/env bash
# Makes the stand-in server's key store (server.p12) and a trust store holding its certificate (truststore.p12) in the
# folder given, for every host name in the hosts file beside this script. Run by the build (pom.xml); no key is committed.
set -euo pipefail
out=$1
hosts="$(dirname "$0")/hosts"
[ "$out/truststore.p12" -nt "$hosts" ] && exit 0
rm -rf "$out" && mkdir -p "$out"
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$hosts")
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" -ext "SAN=$san,ip:127.0.0.1" \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass stubpass -keypass stubpass 2>/dev/null
keytool -exportcert -alias stub -keystore "$out/server.p12" -storepass stubpass -file "$out/server.cer" 2>/dev/null
keytool -importcert -noprompt -alias stub -file "$out/server.cer" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass stubpass 2>/dev/null
