#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): makes the Android libraries usable without Gradle.

For every AAR that Maven copied to target/aar it unpacks the classes into target/classes, rewrites
the library's res/ into a form that Debian's aapt (Android 10) reads, links src/main/res with all of
them into target/resources.apk (the binary resources Robolectric loads) and writes each library's R
class from its R.txt with the ids of that link. The app's own R stays src/main/java's R.java, whose
ids src/main/res/values/public.xml pins. Usage: link_resources.py FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aar")
UNPACKED = os.path.join(TARGET, "aar-unpacked")
CLASSES = os.path.join(TARGET, "classes")
R_SOURCES = os.path.join(TARGET, "generated-sources", "aapt")
FULL_R = os.path.join(TARGET, "aapt-r")
APP_PACKAGE = "sellerix.com.fivavahana"
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APP_ASSETS = os.path.join(BASE, "src", "main", "assets")


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.startswith("META-INF/"):
                            z.extract(entry, CLASSES)
        fix_res(os.path.join(out, "res"))
    return out


def rewrite(path, rules):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = text
    for pattern, repl in rules:
        new = re.sub(pattern, repl, new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def fix_res(res):
    """What aapt 1 cannot read in today's libraries, rewritten so that the same names stay."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, file)
            if not file.endswith(".xml"):
                continue
            if folder.startswith("values"):
                rewrite(path, [
                    (r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>'),
                    (r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>'),
                    (r'(<attr name="android:[^"]+") format="[^"]*"', r'\1'),
                    (r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1'),
                ])
            elif folder.startswith("layout"):
                rewrite(path, [(r'"@id/', '"@+id/')])


def manifest_package(folder):
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def read_full_r(path):
    """type -> name -> value text, from the R.java that aapt wrote for the app's package."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    values = {}
    for cls in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        fields = values.setdefault(cls.group(1), {})
        for field in re.finditer(r"public static (?:final )?int(\[\])? (\w+)\s*=\s*(.*?);", cls.group(2), re.S):
            fields[field.group(2)] = " ".join(field.group(3).split())
    return values


def write_library_r(package, r_txt, values):
    types = {}
    with open(r_txt, encoding="utf-8") as f:
        for line in f:
            parts = line.split()
            if len(parts) >= 3 and parts[2] in values.get(parts[1], {}):
                types.setdefault(parts[1], {})[parts[2]] = ("int[]" if parts[0] == "int[]" else "int",
                                                             values[parts[1]][parts[2]])
    folder = os.path.join(R_SOURCES, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("    public static final class %s {" % kind)
        for name, (java_type, value) in sorted(types[kind].items()):
            lines.append("        public static final %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def newest(paths):
    stamp = max(os.path.getmtime(p) for p in paths if os.path.isfile(p))
    for top in paths:
        for root, _, files in os.walk(top):
            for file in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(root, file)))
    return stamp


def main():
    framework = sys.argv[1]
    apk = os.path.join(TARGET, "resources.apk")
    inputs = [AARS, APP_RES, MANIFEST, os.path.abspath(__file__)]
    if os.path.isfile(apk) and os.path.isdir(R_SOURCES) and newest(inputs) <= os.path.getmtime(apk):
        return
    os.makedirs(CLASSES, exist_ok=True)
    libraries = [unpack(os.path.join(AARS, a)) for a in sorted(os.listdir(AARS)) if a.endswith(".aar")]
    with_res = [lib for lib in libraries
                if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res"))]
    shutil.rmtree(FULL_R, ignore_errors=True)
    shutil.rmtree(R_SOURCES, ignore_errors=True)
    os.makedirs(FULL_R)
    os.makedirs(APP_ASSETS if os.path.isdir(APP_ASSETS) else os.path.join(TARGET, "assets"), exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", framework, "-J", FULL_R, "-F", apk, "-S", APP_RES]
    for lib in with_res:
        command += ["-S", os.path.join(lib, "res")]
    subprocess.run(command, check=True)
    values = read_full_r(os.path.join(FULL_R, *APP_PACKAGE.split("."), "R.java"))
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            write_library_r(manifest_package(lib), r_txt, values)
    assets = APP_ASSETS if os.path.isdir(APP_ASSETS) else os.path.join(TARGET, "assets")
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (MANIFEST, apk, assets, APP_PACKAGE))


if __name__ == "__main__":
    main()
