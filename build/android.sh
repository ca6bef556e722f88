#!/usr/bin/env bash
# The Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. jetifies the android.support-era AARs (target/legacy-aars) with build/Jet.java, and unshades Parcelize;
#  2. unpacks every AAR, and puts the classes of its classes.jar and libs/*.jar into target/classes,
#     which is on every class path Maven builds;
#  3. writes target/src-main: src/main/java less the files named in build/left-out.txt;
#  4. builds the native stand-in of libsecrets from stubs/native (when it is there);
#  5. compiles the app's resources with every AAR's res/ through Debian's aapt into the resource APK
#     that Robolectric loads and the app's R; build/LibR.java writes one R class per library package from its R.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# 1. jetify
for a in $T/legacy-aars/*.aar; do
  out=$T/aars/jetified-$(basename "$a")
  [ "$out" -nt "$a" ] || java -cp "$T/jetifier/*" build/Jet.java "$a" "$out" >/dev/null
done

# the Parcelize compiler plugin, for the unshaded compiler that kotlin-maven-plugin runs
K=$T/kotlin-plugins
[ $K/parcelize-unshaded.jar -nt $K/kotlin-parcelize-compiler.jar ] || java -cp "$T/jetifier/*" build/Unshade.java $K/kotlin-parcelize-compiler.jar $K/parcelize-unshaded.jar

# 2. unpack
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d $T/classes >/dev/null 2>&1 || [ $? = 11 ]
    done
    touch "$d/.done"
  fi
done

# 3. sources less the left-out list (links kept where they stand, for incremental compiles)
mkdir -p $T/src-main
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|^src/main/java/||' build/left-out.txt | sort -u > $T/left-out.txt
comm -23 $T/all-sources.txt $T/left-out.txt > $T/in-sources.txt
(cd $T/src-main && find . -type l | sed 's|^\./||' | sort) > $T/linked.txt
comm -13 $T/in-sources.txt $T/linked.txt | (cd $T/src-main && xargs -r rm -f)
comm -23 $T/in-sources.txt $T/linked.txt | while read -r f; do
  mkdir -p "$T/src-main/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-main/$f"
done

# 4. native stand-in
if [ -f stubs/native/secrets.c ]; then
  mkdir -p $T/native
  JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  [ $T/native/libsecrets.so -nt stubs/native/secrets.c ] || gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/libsecrets.so stubs/native/secrets.c
fi

# 5. resources: build-time copies of the AARs' res/, with what aapt 1 can't read transformed
rm -rf $T/res; mkdir -p $T/res
for d in $T/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$T/res/$n"
done
java build/AarRes.java $T/res
# aapt 1 has no navigation type: the graphs in res/navigation are compiled as xml resources, and
# R.navigation (added below) names the same ids, which is all NavInflater needs.
rm -rf $T/res-nav; mkdir -p $T/res-nav/xml
[ -d src/main/res/navigation ] && cp src/main/res/navigation/*.xml $T/res-nav/xml/
resargs=(-S src/main/res -S $T/res-nav)
for r in $T/res/*/; do resargs+=(-S "$r"); done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation' \
  -M src/main/AndroidManifest.xml "${resargs[@]}" -A src/main/assets -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_ --min-sdk-version 21 --target-sdk-version 34
RJ=$T/generated-sources/r/edu/welvedor/students/android/R.java
navs=$(ls $T/res-nav/xml 2>/dev/null | sed 's/\.xml$//' | paste -sd'|')
if [ -n "$navs" ]; then
  awk -v navs="^($navs)$" '
    /public static final class / { cls = $5 }
    cls == "xml" && /public static final int / { split($5, kv, "="); if (kv[1] ~ navs) nav = nav "        public static final int " $5 "\n" }
    { lines[NR] = $0 }
    END { for (i = 1; i < NR; i++) print lines[i]; print "    public static final class navigation {\n" nav "    }"; print lines[NR] }
  ' $RJ > $RJ.tmp && mv $RJ.tmp $RJ
fi
java build/LibR.java $T/generated-sources/r/edu/welvedor/students/android/R.java $T/generated-sources/r $T/aar/*/

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=edu.welvedor.students.android
EOF
