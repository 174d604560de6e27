#!/usr/bin/env bash
# Stands in for Android's Gradle plugin: unpacks the AARs that Maven copied to target/aars into
# target/classes, runs Debian's aapt over the app's and the AARs' resources, and compiles R.
set -e
cd "$(dirname "$0")/.."
t=target; out=$t/classes
[ -f $t/res.stamp ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $t/aars -newer $t/res.stamp | head -1)" ] && exit 0
rm -rf $t/aar $t/gen; mkdir -p $t/aar $t/gen $t/assets $out
res=(-S src/main/res); pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id> items, format= on android: attrs, and forward @id references.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]+"#\1#g' -e 's#<attr format="[^"]+" (name="android:)#<attr \1#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/gen -F $t/resources.ap_
javac -nowarn -d $out $(find $t/gen -name R.java)
touch $t/res.stamp
