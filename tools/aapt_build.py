#!/usr/bin/env python3
"""Android part of the Maven build: AAR classes, resources and R classes.

Maven calls this in generate-sources (see pom.xml). It
  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes),
  2. compiles src/main/res with every AAR's res/ through Debian's aapt v1 into target/aapt/resources.ap_,
  3. writes R.java for the app and for each library package from the R.txt files,
  4. writes com/android/tools/test_config.properties so that Robolectric finds the resources and the manifest.
"""
import os, re, shutil, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
WORK = os.path.join(TARGET, "aapt")
APP_PACKAGE = "mx.com.lormetro.eventtoapp"
APPLICATION_ID = "org.eventto.bcdmi"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEWER_QUALIFIER = re.compile(r"-v(3[1-9]|[4-9][0-9])$")


def read_paths(name):
    path = os.path.join(WORK, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith(".aar")]


def unpack_jar(data, dest, tag):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir():
                continue
            name = entry.filename
            if name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                name = name[:-len(".kotlin_module")] + "_" + tag + ".kotlin_module"
            elif name.startswith("META-INF/"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text.replace('<attr name="android:lStar"/>', "")


def unpack_aar(aar, classes_dir):
    tag = re.sub(r"[^A-Za-z0-9]", "_", os.path.basename(aar)[:-4])
    dest = os.path.join(WORK, "libs", tag)
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with z.open(entry) as data, open(os.path.join(dest, "tmp.jar"), "wb") as f:
                    f.write(data.read())
                unpack_jar(os.path.join(dest, "tmp.jar"), classes_dir, tag)
                os.remove(os.path.join(dest, "tmp.jar"))
            elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                z.extract(entry, dest)
    res = os.path.join(dest, "res")
    if os.path.isdir(res):
        for d in os.listdir(res):
            if NEWER_QUALIFIER.search(d):
                shutil.rmtree(os.path.join(res, d))
            elif d.startswith("values"):
                for fn in os.listdir(os.path.join(res, d)):
                    p = os.path.join(res, d, fn)
                    text = fix_values(open(p).read())
                    open(p, "w").write(text)
    manifest = open(os.path.join(dest, "AndroidManifest.xml")).read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return dest, package


def parse_rtxt(path):
    """{(type, name): value} and {styleable: [child names in order]} of an R.txt."""
    values, children, current = {}, {}, None
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            values[(rtype, name)] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            current = name
            children[name] = []
        elif rtype == "styleable":
            values[(rtype, name)] = int(value)
            children[current].append(name[len(current) + 1:])
        else:
            values[(rtype, name)] = int(value, 16)
    return values, children


def write_r(package, values, children, final):
    types = {}
    for (rtype, name), value in values.items():
        types.setdefault(rtype, {})[name] = value
    mod = "public static final" if final else "public static"
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        out.append("  public static final class %s {" % rtype)
        for name in sorted(types[rtype]):
            value = types[rtype][name]
            if isinstance(value, list):
                out.append("    %s int[] %s = { %s };" % (mod, name, ", ".join("0x%08x" % v for v in value)))
            elif rtype == "styleable":
                out.append("    %s int %s = %d;" % (mod, name, value))
            else:
                out.append("    %s int %s = 0x%08x;" % (mod, name, value))
        out.append("  }")
    out.append("}")
    path = os.path.join(TARGET, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(out) + "\n")


def library_r(rtxt, final_values):
    """The library's own symbols, with ids taken by name from the final table and android ids kept."""
    lib, children = parse_rtxt(rtxt)
    out = {}
    for (rtype, name), value in lib.items():
        if rtype != "styleable" and (rtype, name) in final_values:
            out[(rtype, name)] = final_values[(rtype, name)]
    for styleable, kids in children.items():
        raw = lib[("styleable", styleable)]
        ids = []
        for kid in kids:
            index = lib[("styleable", styleable + "_" + kid)]
            if index < len(raw) and raw[index] >> 24 == 0x01:
                ids.append(raw[index])
            else:
                ids.append(final_values.get(("attr", kid), 0))
        order = sorted(range(len(ids)), key=lambda i: ids[i])
        out[("styleable", styleable)] = [ids[i] for i in order]
        for i, kid in enumerate(kids):
            out[("styleable", styleable + "_" + kid)] = order.index(i)
    return out


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    main_aars = read_paths("aars-main.txt")
    test_aars = [a for a in read_paths("aars-test.txt") if a not in main_aars]
    shutil.rmtree(os.path.join(WORK, "libs"), ignore_errors=True)
    libs = []
    for aar in main_aars:
        libs.append(unpack_aar(aar, classes))
    for aar in test_aars:
        unpack_aar(aar, test_classes)

    # ids that library layouts use before they define them
    ids = set()
    for dest, _ in libs:
        for base, _, files in os.walk(os.path.join(dest, "res")):
            for fn in files:
                if fn.endswith(".xml"):
                    ids.update(re.findall(r"@\+?id/([A-Za-z0-9_]+)", open(os.path.join(base, fn)).read()))
    extra = os.path.join(WORK, "extra-res", "values")
    os.makedirs(extra, exist_ok=True)
    open(os.path.join(extra, "lib_ids.xml"), "w").write(
        "<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")

    gen = os.path.join(WORK, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "--rename-manifest-package", APPLICATION_ID,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for dest, _ in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    cmd += ["-S", os.path.dirname(extra), "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen,
            "-F", os.path.join(WORK, "resources.ap_")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    rc = os.spawnvp(os.P_WAIT, cmd[0], cmd)
    if rc != 0:
        sys.exit("aapt failed (%d)" % rc)

    final, children = parse_rtxt(os.path.join(gen, "R.txt"))
    write_r(APP_PACKAGE, final, children, True)
    done = {APP_PACKAGE}
    for dest, package in libs:
        rtxt = os.path.join(dest, "R.txt")
        if package in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        write_r(package, library_r(rtxt, final), None, False)

    # the manifest as Robolectric reads it: the application id, and class names in full
    manifest = open(os.path.join(ROOT, "src", "main", "AndroidManifest.xml")).read()
    manifest = manifest.replace('package="%s"' % APP_PACKAGE, 'package="%s"' % APPLICATION_ID)
    manifest = re.sub(r'android:name="\.', 'android:name="%s.' % APP_PACKAGE, manifest)
    open(os.path.join(WORK, "AndroidManifest.xml"), "w").write(manifest)
    config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write("\n".join([
        "android_resource_apk=" + os.path.join(WORK, "resources.ap_"),
        "android_merged_manifest=" + os.path.join(WORK, "AndroidManifest.xml"),
        "android_merged_assets=" + assets,
        "android_custom_package=" + APP_PACKAGE, ""]))


if __name__ == "__main__":
    main()
