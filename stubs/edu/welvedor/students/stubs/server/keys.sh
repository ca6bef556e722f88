#!/usr/bin/env bash
# Run by the build (pom.xml) with target/stub-server as its argument. Writes there:
#  - hosts: the hosts file beside this script, plus this machine's own name (which the JVM then can still look up);
#  - server.p12: the stand-in server's key, with a certificate for every host name in that file;
#  - truststore.p12: a trust store that holds that certificate.
# No key is committed.
set -euo pipefail
out=$1
hosts="$(dirname "$0")/hosts"
[ "$out/truststore.p12" -nt "$hosts" ] && [ "$out/truststore.p12" -nt "$0" ] && exit 0
rm -rf "$out" && mkdir -p "$out"
{ cat "$hosts"; echo "127.0.0.1 $(hostname)"; } > "$out/hosts"
# a name that a certificate can't hold (with "_") is covered by a wildcard of its parent domain
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) { h = $i; if (h ~ /_/) sub(/^[^.]*/, "*", h); printf "%sdns:%s", (n++ ? "," : ""), tolower(h) } }' "$hosts")
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" -ext "SAN=$san,ip:127.0.0.1" \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass stubpass -keypass stubpass 2>/dev/null
keytool -exportcert -alias stub -keystore "$out/server.p12" -storepass stubpass -file "$out/server.cer" 2>/dev/null
keytool -importcert -noprompt -alias stub -file "$out/server.cer" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass stubpass 2>/dev/null
