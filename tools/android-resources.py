#!/usr/bin/env python3
"""Android build steps Maven has no plugin for, run in generate-sources.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes (classes.jar, libs/*.jar) go
   straight into target/classes, its res/ and assets/ into target/aar/<name>/.
2. Rewrites the unpacked AAR resources that Debian's aapt 1 (Android 10) cannot read (never the project's own).
3. Runs aapt over src/main/res and the AARs' res: the app's R.java with final ids and the resource apk that
   Robolectric loads; then each AAR package's R.java from that AAR's R.txt, with the ids aapt gave.
4. Writes the test_config.properties that points Robolectric at the manifest and the resource apk.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
AARS = os.environ.get("AAR_DIR", os.path.join(TARGET, "aars"))
UNPACKED = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.taltazo.keyuanbao"


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    stamp = os.path.join(out, ".done")
    with zipfile.ZipFile(aar) as z:
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            for entry in z.namelist():
                if entry.startswith(("res/", "assets/")) or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, out)
            fix_res(os.path.join(out, "res"))
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as classes:
                    for member in classes.namelist():
                        if member.endswith(".class") and not os.path.exists(os.path.join(CLASSES, member)):
                            classes.extract(member, CLASSES)
    open(stamp, "w").close()
    return out


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_res(res):
    """Makes an AAR's res readable by aapt 1 (see BUILD-NOTES)."""
    if not os.path.isdir(res):
        return
    macros, fractions = {}, set()
    files = []
    for folder, _, names in os.walk(res):
        for n in names:
            if n.endswith(".xml"):
                path = os.path.join(folder, n)
                files.append(path)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                    for m in MACRO.finditer(text):
                        macros[m.group(1)] = m.group(2).strip()
                    fractions.update(re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text))
    for path in files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        old = text
        values = os.path.basename(os.path.dirname(path)).startswith("values")
        text = MACRO.sub("", text)
        for _ in range(3):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if values:
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item name="\1" type="fraction" format="fraction">\2</item>', text)
            text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',
                          lambda m: m.group(1) + fix_styleable(m.group(2)) + m.group(3), text, flags=re.S)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
        else:
            text = re.sub(r'android:lStar="[^"]*"', "", text)
            text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'@dimen/([A-Za-z0-9_]+)',
                      lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), text)
        text = re.sub(r'@android:color/system_[a-z_0-9]+', "#FF808080", text)
        text = re.sub(r'@android:dimen/system_[a-z_0-9]+', "0dp", text)
        if text != old:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def fix_styleable(body):
    body = re.sub(r'<attr ([^>]*name="android:[A-Za-z]+"[^>]*)/>',
                  lambda m: "<attr %s/>" % re.sub(r'\s*format="[^"]*"', "", m.group(1)), body)
    return body.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')


def read_symbols(path):
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, final):
    out = os.path.join(GEN, *package.split("."))
    os.makedirs(out, exist_ok=True)
    modifier = "public static final" if final else "public static"
    lines = ["/* generated by tools/android-resources.py */", "package %s;" % package, "",
             "public final class R {"]
    by_type = {}
    for (rtype, name), (jtype, value) in entries:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == "int[]":
                value = "new int[] " + value
            lines.append("    %s %s %s = %s;" % (modifier, jtype, name, value))
        lines.append("  }")
    lines.append("}")
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    aars = sorted(os.path.join(AARS, n) for n in os.listdir(AARS) if n.endswith(".aar")) if os.path.isdir(AARS) else []
    libs = [unpack(a) for a in aars]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src", "main", "res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    for assets in [os.path.join(ROOT, "src", "main", "assets")] + [os.path.join(l, "assets") for l in libs]:
        if os.path.isdir(assets):
            cmd += ["-A", assets]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd += ["-J", GEN, "--output-text-symbols", symbols_dir, "-F", APK]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)
    app = read_symbols(os.path.join(symbols_dir, "R.txt"))
    done = {APP_PACKAGE}
    for lib in libs:
        rtxt, manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        with open(manifest, encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package in done:
            continue
        done.add(package)
        entries = []
        for key in read_symbols(rtxt):
            # android:lStar became the local attr lStar (aapt 1 does not know it): keep the android_ name
            alias = (key[0], key[1].replace("_android_lStar", "_lStar"))
            if key in app or alias in app:
                entries.append((key, app.get(key, app.get(alias))))
        write_r(package, entries, False)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, APK, APP_PACKAGE))


if __name__ == "__main__":
    main()
