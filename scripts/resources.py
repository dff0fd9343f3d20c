#!/usr/bin/env python3
"""Compiles and links the app's and the AARs' resources with Debian's aapt2 (Android 10's).

Usage: resources.py TARGET_DIR  (run from the project's root by the build)
- unpacks each AAR of target/aar-files into target/aars, and its classes.jar and libs/*.jar into
  target/classes, where both compilers and the tests see them;
- copies each unpacked AAR's res (target/aars/*/res), leaving out folders qualified -v30 and up,
  expanding <macro> entries and dropping attributes of the android namespace that Android 10's
  framework does not know;
- merges the AARs' manifest entries into the app's manifest as a manifest merger does
  (target/AndroidManifest.xml): components, meta-data, permissions, features, queries and
  application attributes the app does not declare itself, ${applicationId} filled in;
- aapt2 compile for each library and for src/main/res, then aapt2 link against framework-res.apk
  with the numbers src/main/stable-ids.txt pins (attributes the code names by number), writing
  target/resources.apk and R.java for the app and every library package;
- writes what the data-binding compiler would generate: the empty DataBindingComponent;
- writes BuildConfig for the app package (subdomain: whitelabel_prefix + app_id of strings.xml);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "id.lanmerio.astipayagen"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
NAME = "{%s}name" % ANDROID_NS
# Elements of <manifest> and <application> that a merger keys by android:name.
KEYED = {"uses-permission", "uses-permission-sdk-23", "permission", "permission-group", "permission-tree",
         "uses-feature", "activity", "activity-alias", "service", "receiver", "provider", "meta-data",
         "uses-library", "uses-native-library", "property"}


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return result.stdout


def framework_attrs():
    out = run("aapt2", "dump", "resources", FRAMEWORK)
    return set(re.findall(r"resource 0x0101\w+ attr/(\w+)", out))


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def prepare(src, dst, known):
    """Copies one res folder, fit for Android 10's aapt2."""
    macros = {}
    for root, _, files in os.walk(src):
        for name in files:
            if name.endswith(".xml") and "values" in os.path.basename(root):
                text = open(os.path.join(root, name), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    unknown = re.compile(r'\s+android:(\w+)="[^"]*"')
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = unknown.sub(lambda m: m.group(0) if m.group(1) in known else "", text)
            # A styleable entry for an attribute newer than Android 10 becomes a local attribute
            # whose R field has the same name (ColorStateListItem_android_lStar).
            text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                          lambda m: m.group(0) if m.group(1) in known else
                          '<attr name="android_%s" format="reference|float|dimension|color|integer|boolean|string|fraction"/>'
                          % m.group(1), text)
            text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                          lambda m: m.group(0) if m.group(1) in known else "", text)
            text = re.sub(r'\s*<public name="android:(\w+)"[^>]*/>', "", text)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def manifest_package(path):
    if not os.path.exists(path):
        return None
    return ET.parse(path).getroot().get("package")


def clean(element, package, known):
    """A library element as the merged manifest holds it: placeholders filled, tools: attributes and
    android: attributes Android 10's framework does not know left out."""
    for key in list(element.attrib):
        value = element.attrib[key]
        if key.startswith("{%s}" % TOOLS_NS) or (key.startswith("{%s}" % ANDROID_NS) and key.split("}")[1] not in known):
            del element.attrib[key]
        else:
            element.attrib[key] = value.replace("${applicationId}", package)
    for child in element:
        clean(child, package, known)
    return element


def merge_into(target, source):
    """Merges the children of a library element into the app's element of the same key: keyed
    children by android:name (recursively), others (intent-filter, queries' entries) when no equal
    one is there; attributes the app's element lacks are added."""
    for key, value in source.attrib.items():
        target.attrib.setdefault(key, value)
    for child in source:
        if child.tag in KEYED and child.get(NAME):
            same = [t for t in target if t.tag == child.tag and t.get(NAME) == child.get(NAME)]
            if same:
                merge_into(same[0], child)
                continue
        elif child.tag in ("application", "queries"):
            same = [t for t in target if t.tag == child.tag]
            if same:
                merge_into(same[0], child)
                continue
        elif child.tag == "uses-sdk":
            continue
        elif any(ET.tostring(t) == ET.tostring(child) for t in target if t.tag == child.tag):
            continue
        target.append(child)


def merge_manifests(app, libraries, out, known):
    """Writes the app's manifest with the libraries' entries merged in, the app's own entries and
    settings (uses-sdk, application attributes it sets) kept as they are."""
    ET.register_namespace("android", ANDROID_NS)
    tree = ET.parse(app)
    root = tree.getroot()
    package = root.get("package")
    for path in libraries:
        merge_into(root, clean(ET.parse(path).getroot(), package, known))
    tree.write(out, encoding="utf-8", xml_declaration=True)


def unpack(target):
    files = os.path.join(target, "aar-files")
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        out = os.path.join(aars, name[:-len(".aar")])
        if os.path.isdir(out):
            continue
        with zipfile.ZipFile(os.path.join(files, name)) as aar:
            aar.extractall(out)
        for jar in ["classes.jar"] + ["libs/" + j for j in os.listdir(os.path.join(out, "libs"))
                                      if j.endswith(".jar")] if os.path.isdir(os.path.join(out, "libs")) else ["classes.jar"]:
            if os.path.exists(os.path.join(out, jar)):
                with zipfile.ZipFile(os.path.join(out, jar)) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")
                                            or n.endswith(".kotlin_module") or n.startswith("META-INF/services/")])
    return aars


def main():
    target = os.path.abspath(sys.argv[1])
    base = os.path.dirname(target)
    aars = unpack(target)
    work = os.path.join(target, "aapt")
    os.makedirs(work, exist_ok=True)
    known = framework_attrs()
    flats, packages, manifests = [], [], []
    for lib in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        pkg = manifest_package(os.path.join(aars, lib, "AndroidManifest.xml"))
        if pkg:
            manifests.append(os.path.join(aars, lib, "AndroidManifest.xml"))
        res = os.path.join(aars, lib, "res")
        if pkg and pkg != APP_PACKAGE and pkg not in packages:
            packages.append(pkg)
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(work, lib + ".zip")
        if not os.path.exists(flat):
            prepared = os.path.join(work, "res", lib)
            shutil.rmtree(prepared, ignore_errors=True)
            prepare(res, prepared, known)
            run("aapt2", "compile", "--dir", prepared, "-o", flat)
        flats.append(flat)
    app_flat = os.path.join(work, "app.zip")
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run("aapt2", "compile", "--dir", os.path.join(base, "src/main/res"), "-o", app_flat)
    java = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(java, ignore_errors=True)
    os.makedirs(java)
    apk = os.path.join(target, "resources.apk")
    manifest = os.path.join(target, "AndroidManifest.xml")
    merge_manifests(os.path.join(base, "src/main/AndroidManifest.xml"), manifests, manifest, known)
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest,
           "--stable-ids", os.path.join(base, "src/main/stable-ids.txt"), "-o", apk, "--java", java, "--custom-package", APP_PACKAGE, "--auto-add-overlay",
           "--no-version-vectors", "-A", os.path.join(base, "src/main/assets")]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    for flat in flats + [app_flat]:
        cmd += ["-R", flat]
    run(*cmd)
    strings = dict(re.findall(r'<string name="(\w+)">([^<]*)</string>', open(os.path.join(base, "src/main/res/values/strings.xml"), encoding="utf-8").read()))
    with open(os.path.join(java, *APP_PACKAGE.split("."), "BuildConfig.java"), "w") as f:
        f.write("package %s;\n\npublic final class BuildConfig {\n"
                "    public static final boolean DEBUG = true;\n"
                "    public static final String APPLICATION_ID = \"id.lanmerio.whitelabel\";\n"
                "    public static final String BUILD_TYPE = \"debug\";\n"
                "    public static final int VERSION_CODE = 1;\n"
                "    public static final String VERSION_NAME = \"1.0\";\n"
                "    public static final String subdomain = \"%s\";\n}\n" % (APP_PACKAGE, strings["whitelabel_prefix"] + strings["app_id"]))
    binding = os.path.join(java, "androidx", "databinding")
    os.makedirs(binding, exist_ok=True)
    with open(os.path.join(binding, "DataBindingComponent.java"), "w") as f:
        f.write("package androidx.databinding;\n\npublic interface DataBindingComponent {\n}\n")
    props = os.path.join(target, "classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
