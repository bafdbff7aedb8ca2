#!/usr/bin/env bash
# Android build steps that plain Maven lacks, run by the pom in generate-sources:
#  1. the sources to compile: src/main/java and the stand-ins' stubs/*/java, less the files that
#     build/excluded.txt names (files not brought into the build yet);
#  2. the classes inside the AARs, unpacked onto the main and test class paths;
#  3. the AARs' res/ made readable for Debian's aapt 1, then R for the app and for each library
#     package, and the resources.ap_ that Robolectric reads.
# usage: android.sh TARGET_DIR APP_PACKAGE
set -euo pipefail
T=$1
PKG=$2
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
cd "$B"

# 1. sources
rm -rf "$T/src"
mkdir -p "$T/src"
tar -C src/main/java -cf - --exclude-from=<(sed 's/#.*//;/^\s*$/d' "${EXCLUDED:-build/excluded.txt}") . | tar -C "$T/src" -xf -
for d in stubs/*/java; do
  [ "$d" = stubs/backend/java ] || cp -r "$d/." "$T/src/"
done

# 2. AAR classes (redone only when the AAR set changes)
X=$T/aarx
sig=$(find "$T/aar" -name '*.aar' | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$X/.stamp" 2>/dev/null)" != "$sig" ]; then
  rm -rf "$X"
  for scope in main test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    mkdir -p "$out"
    find "$T/aar/$scope" -name '*.aar' 2>/dev/null | while read -r aar; do
      dir=$X/$scope/$(basename "$aar" .aar)
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
      done
    done
    rm -f "$out/module-info.class"
  done
  # aapt2-era resources in a form aapt 1 reads
  files=$(find "$X" -path '*/res/*' -name '*.xml')
  if [ -n "$files" ]; then
    # shellcheck disable=SC2086
    perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
      s{<dimen\s+name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    ' $files
    # <macro>: collect the definitions, expand the uses, drop the definitions
    macros=$(perl -0ne 'while (/<macro\s+name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' $files)
    if [ -n "$macros" ]; then
      printf '%s\n' "$macros" > "$X/macros.tsv"
      perl -0pi -e '
        BEGIN { local $/ = "\n"; open my $f, "<", "'"$X"'/macros.tsv"; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
        s{<macro\s+name="[^"]+">[^<]*</macro>}{}g;
        s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
      ' $files
    fi
    find "$X" -path '*/res/*' -name '*.xml' -not -path '*/res/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
  fi
  echo "$sig" > "$X/.stamp"
fi

# 3. aapt: the android-compat supplement, then the app's R and resources.ap_
A=$T/android
mkdir -p "$A/assets" "$T/generated-sources/r"
[ -d src/main/assets ] && cp -r src/main/assets/. "$A/assets/"
aapt package -f -x -M build/android-compat/AndroidManifest.xml -S build/android-compat/res -I "$FW" \
  -F "$A/android-compat.apk" 2>/dev/null
res_args=(-S src/main/res)
for r in $(find "$X/main" -mindepth 2 -maxdepth 2 -type d -name res | sort); do
  [ -n "$(ls -A "$r")" ] && res_args+=(-S "$r")
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$A/assets" \
  -I "$A/android-compat.apk" -I "$FW" -F "$A/resources.ap_" 2> >(grep -v -e 'ResourceType' -e '^$' >&2)
RJ=$T/generated-sources/r/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$RJ"
types=$(sed -n 's/^\s*public static class \(\w*\) {.*/\1/p' "$RJ")
# R of each library package (and of the stand-ins' packages that the app reads) extends the app's R
libs=$(cat "$X"/main/*/AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p'; echo io.rong.imkit)
for p in $(echo "$libs" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  f=$T/generated-sources/r/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"
  } > "$f"
done
