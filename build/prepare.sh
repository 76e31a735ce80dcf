#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources) from the project folder.
# $1: the class path of the project's plain jars, as Maven resolved it.
# 1. Unpacks every AAR in target/aar: classes.jar (and libs/*.jar) into target/aar-classes,
#    res/ and AndroidManifest.xml into target/aar/<name>/.
# 2. Runs Debian's aapt over src/main/res and every AAR's res: R.java for the app and for each
#    library package into target/generated-sources/r, resources and manifest into
#    target/resources.ap_ (read by Robolectric through test_config.properties).
# 3. Writes target/classpath.txt (jars and AAR classes) for ../shared/compile-set.py.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-classes" "$T/generated-sources/r" "$T/empty-sourcepath"

packages=()
resdirs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/aar-classes" -x 'META-INF/*'
    done
    # aapt 1 takes no <id name="x"/> in values files.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.stamp"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/r.new" && mkdir -p "$T/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/r.new" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_" \
  --extra-packages "$extra"
rm -rf "$T/generated-sources/r" && mv "$T/r.new" "$T/generated-sources/r"

echo "${1}:$(pwd)/$T/aar-classes" > "$T/classpath.txt"
