#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Does what the Android Gradle
# plugin would do for a unit-test build, with Debian's aapt (aapt1) and no Android SDK:
#   1. unpack every AAR dependency (lists written by dependency:build-classpath),
#   2. copy each AAR's classes.jar (and libs/*.jar) contents into target/classes, where kotlinc,
#      javac and surefire all see them (test-only AARs, e.g. Robolectric's androidx.test:monitor,
#      into target/test-classes),
#   3. run aapt once over the app's res/ plus every AAR's res/ to produce
#      - R.java for the app package, plus a small R per library package (see below),
#      - the binary resource apk that Robolectric loads (android_resource_apk).
set -euo pipefail

aar_list=$1       # ':'-separated absolute paths of the compile-scope .aar files, in POM order
test_aar_list=$2  # the same for test scope (a superset)
target=$3         # ${project.build.directory}
classes=$4        # ${project.build.outputDirectory}
test_classes=$5   # ${project.build.testOutputDirectory}
gen=$6            # directory for the generated R.java files
aapt=$7           # aapt (aapt1)
framework=$8      # framework-res.apk passed to aapt -I

for f in "$aar_list" "$test_aar_list" "$framework"; do
  [[ -f $f ]] || { echo "android-res.sh: missing $f" >&2; exit 1; }
done
command -v "$aapt" > /dev/null || { echo "android-res.sh: $aapt not found (apt-get install aapt)" >&2; exit 1; }

basedir=$(cd "$(dirname "$0")" && pwd)
manifest=$basedir/src/main/AndroidManifest.xml
exploded=$target/aar
stamp=$target/android-res.stamp

# Nothing to do when the inputs are older than the last run and its outputs are still there.
if [[ -f $stamp && -d $gen && -f $target/resources.ap_ && -f $classes/.aar-classes && -f $test_classes/.aar-classes ]] &&
   [[ -z $(find "$basedir/src/main/res" "$manifest" "$aar_list" "$test_aar_list" "$0" -newer "$stamp" -print -quit) ]]; then
  exit 0
fi

rm -rf "$exploded" "$gen"
mkdir -p "$exploded" "$gen" "$classes" "$test_classes"

# unpack AAR DESTDIR: explode the AAR under target/aar/NAME and copy its code into DESTDIR.
unpack() {
  local aar=$1 dest=$2 dir jar
  dir=$exploded/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [[ -f $dir/classes.jar ]]; then
    unzip -q -o "$dir/classes.jar" -d "$dest"
  fi
  for jar in "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$dest"; fi
  done
}

res_args=(-S "$basedir/src/main/res")
packages=()
declare -A main_aars=()
IFS=':' read -r -a aars <<< "$(tr -d '\n' < "$aar_list")"
for aar in "${aars[@]}"; do
  [[ -n $aar ]] || continue
  main_aars[$aar]=1
  unpack "$aar" "$classes"
  dir=$exploded/$(basename "$aar" .aar)
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    # aapt2-only syntax that aapt1 rejects, rewritten to the aapt1 equivalent:
    #   <id name="x"/>                      -> <item type="id" name="x"/>  (lifecycle, savedstate)
    #   <attr format="f" name="android:x"/> -> <attr name="android:x"/>   (constraintlayout 2.1)
    #   forward references "@id/x" in layouts etc. -> "@+id/x"             (material, pictureselector)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [[ -n $pkg ]]; then packages+=("$pkg"); fi
done
IFS=':' read -r -a test_aars <<< "$(tr -d '\n' < "$test_aar_list")"
for aar in "${test_aars[@]}"; do
  [[ -n $aar && -z ${main_aars[$aar]:-} ]] || continue
  unpack "$aar" "$test_classes"
done
touch "$classes/.aar-classes" "$test_classes/.aar-classes"

# R.java: aapt writes the app's R (all resources, final ids). With --extra-packages it would
# write that same 2+ MB class again for each of the 50 library packages, so instead each library
# package gets a small R whose nested classes extend the app's (made non-final): the libraries'
# bytecode (getstatic androidx/appcompat/R$attr.x) resolves to the inherited field, and Java and
# Kotlin sources can still write androidx.appcompat.R.attr.x.
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  -F "$target/resources.ap_"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
app_r=$gen/${app_pkg//.//}/R.java
sed -i -E 's/^(    public static) final (class [A-Za-z_]+ \{)/\1 \2/' "$app_r"
types=$(sed -n -E 's/^    public static class ([A-Za-z_]+) \{/\1/p' "$app_r")
declare -A seen=(["$app_pkg"]=1)
# com.fenritec.networklibrary was a library module of this app: its sources import its own R.
for pkg in com.fenritec.networklibrary "${packages[@]}"; do
  [[ -z ${seen[$pkg]:-} ]] || continue
  seen[$pkg]=1
  mkdir -p "$gen/${pkg//.//}"
  {
    echo "package $pkg;"
    echo ""
    echo "/** Generated by android-res.sh: the ids are inherited from $app_pkg.R. */"
    echo "public final class R {"
    echo "    private R() {}"
    for t in $types; do
      echo "    public static final class $t extends $app_pkg.R.$t { private $t() {} }"
    done
    echo "}"
  } > "$gen/${pkg//.//}/R.java"
done
touch "$stamp"
