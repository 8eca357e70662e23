#!/usr/bin/env bash
# Run by Maven (generate-sources): puts each AAR's classes on the class path (androidx.test ones on the
# test class path), links R for the app and every AAR with Debian's aapt, and tells Robolectric where
# the manifest and the linked resources are.
set -e
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename $f .aar)
  rm -rf $d; unzip -qo $f -d $d
  case $(basename $f) in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -x 'META-INF/*' -d $out; done
  if [ -d $d/res ] && [ $out = $t/classes ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quabeVan.aiimsSolvedPapers\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
