#!/usr/bin/env python3
"""Links the app's resources with the libraries' and generates the R classes.

usage: android_res.py LIB_DIR RES_DIR MANIFEST SRC_DIR OUT_DIR GEN_DIR

LIB_DIR holds one folder per AAR (res/, R.txt, package: build-support/android-libs). A copy of
each library's res/ gets the text-only rewrites that Debian's aapt (v1) needs to read it; aapt
then links RES_DIR and those copies (RES_DIR first, so the app's values win) against
framework-res.apk and a small package of the API 31+ framework resources the libraries use
(android-extra/), with the assets/ beside RES_DIR, into OUT_DIR/resources.apk and OUT_DIR/R.txt. GEN_DIR gets compact R classes
with the final ids: one for each R package of the app (what a kept R.java, an import or a
qualified name under SRC_DIR names, or the package of a file that uses R unimported), holding
the fields the sources name, and one for each library package whose
R.txt is not empty, holding its R.txt's fields (while a kept R.java stands in SRC_DIR, its package
gets none). OUT_DIR/test-config holds com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
HERE = os.path.dirname(os.path.abspath(__file__))
TYPES = ("anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|"
         "layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml")
REF = re.compile(r"(?<![\w.])(\w+)\.(" + TYPES + r")\.(\w+)")
R_IMPORT = re.compile(r"^import ([\w.]+)\.R(?: as (\w+)|\.(" + TYPES + r")(?: as (\w+))?)?\b", re.M)
PACKAGE = re.compile(r"^package ([\w.]+)", re.M)
QUALIFIED = re.compile(r"\b([a-z][\w.]*)\.R\.(" + TYPES + r")\.(\w+)")
KEPT_CLASS = re.compile(r"class ([a-z]\w*) \{(.*?)(?=\bclass [a-z]\w* \{|\Z)", re.S)
KEPT_FIELD = re.compile(r"int(?:\[\])? (\w+)\s*[=;]")


def run(*cmd):
    subprocess.run(cmd, check=True)


# ---- the library res/ copies -------------------------------------------------------------

MACRO = re.compile(r'<macro name="(\w+)">([^<]*)</macro>\s*')
ANDROID_ATTR_FORMAT = re.compile(r'<attr (?:format="[^"]*" )?(name="android:\w+")(?: format="[^"]*")?')
BARE_DIMEN = re.compile(r'<dimen name="(\w+)">(-?[\d.]+%?)</dimen>')
ID_SHORTHAND = re.compile(r'<id name="(\w+)"\s*/>')


def rewrite_values(text):
    text = ID_SHORTHAND.sub(r'<item type="id" name="\1"/>', text)
    text = MACRO.sub("", text)
    text = ANDROID_ATTR_FORMAT.sub(r"<attr \1", text)
    # a fraction or a unitless number as a dimen: aapt v1 reads it only as a typed item
    text = BARE_DIMEN.sub(lambda m: '<item type="dimen" name="%s" format="%s">%s</item>' % (
        m.group(1), "fraction" if m.group(2).endswith("%") else "float", m.group(2)), text)
    return text


def copy_library_res(lib_dir, out_dir):
    """Copies each library's res/ with the rewrites; returns the copies in library order."""
    libs = sorted(d for d in os.listdir(lib_dir) if os.path.isdir(os.path.join(lib_dir, d, "res")))
    macros = {}
    for lib in libs:
        for root, _, files in os.walk(os.path.join(lib_dir, lib, "res")):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    macros.update(MACRO.findall(open(os.path.join(root, f), encoding="utf-8").read()))
    use = re.compile(r"@macro/(\w+)")
    copies = []
    for lib in libs:
        src = os.path.join(lib_dir, lib, "res")
        dst = os.path.join(out_dir, lib)
        shutil.rmtree(dst, ignore_errors=True)
        for root, _, files in os.walk(src):
            target = os.path.join(dst, os.path.relpath(root, src))
            os.makedirs(target, exist_ok=True)
            for f in files:
                path = os.path.join(root, f)
                if not f.endswith(".xml"):
                    shutil.copyfile(path, os.path.join(target, f))
                    continue
                text = open(path, encoding="utf-8").read()
                while "@macro/" in text:
                    text = use.sub(lambda m: macros[m.group(1)], text)
                if os.path.basename(root).startswith("values"):
                    text = rewrite_values(text)
                else:
                    text = forward_ids(text)
                with open(os.path.join(target, f), "w", encoding="utf-8") as out:
                    out.write(text)
        copies.append(dst)
    return copies


def forward_ids(text):
    """A layout's @id/x that stands before its @+id/x becomes @+id/x (aapt v1 reads in order)."""
    for name in set(re.findall(r'"@\+id/(\w+)"', text)):
        first_ref, first_def = text.find('"@id/%s"' % name), text.find('"@+id/%s"' % name)
        if 0 <= first_ref < first_def:
            text = text.replace('"@id/%s"' % name, '"@+id/%s"' % name, 1)
    return text


# ---- aapt --------------------------------------------------------------------------------

def link(res_dir, lib_res, manifest, out_dir):
    extra = os.path.join(out_dir, "android-extra")
    os.makedirs(extra, exist_ok=True)
    # aapt reads a manifest only under that name
    with open(os.path.join(extra, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt", "package", "-f", "-x", "-M", os.path.join(extra, "AndroidManifest.xml"),
        "-S", os.path.join(HERE, "android-extra", "res"), "-F", os.path.join(out_dir, "android-extra.apk"))
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-I", os.path.join(out_dir, "android-extra.apk"),
           "-F", os.path.join(out_dir, "resources.apk"), "--output-text-symbols", out_dir,
           "-J", os.path.join(out_dir, "aapt-r")]  # aapt writes R.txt only beside its R.java
    os.makedirs(os.path.join(out_dir, "aapt-r"), exist_ok=True)
    for d in [res_dir] + lib_res:
        cmd += ["-S", d]
    # the app's assets, beside its res/
    assets = os.path.join(os.path.dirname(res_dir), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(*cmd)


# ---- R classes ---------------------------------------------------------------------------

def read_symbols(path):
    """R.txt rows: (java type, type, name) -> value text."""
    rows = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows


def write_r(gen_dir, package, fields):
    """fields: {type: [(java type, name, value)]}"""
    path = os.path.join(gen_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    out = ["package %s;\n\npublic final class R {\n    private R() {}\n" % package]
    for t in sorted(fields):
        out.append("    public static final class %s {\n        private %s() {}\n" % (t, t))
        for jtype, name, value in sorted(fields[t], key=lambda f: f[1]):
            out.append("        public static final %s %s = %s;\n" % (jtype, name, value))
        out.append("    }\n")
    out.append("}\n")
    with open(path, "w", encoding="utf-8") as f:
        f.write("".join(out))


def app_names(src_dir):
    """{R package of the app: the (type, name) pairs that its users name}. A file's R names go to
    each R package it may mean: its own and those it imports; a qualified pkg.R.type.name to pkg."""
    files, packages, kept = [], {}, set()
    for root, _, names in os.walk(src_dir):
        for f in names:
            if f.endswith((".kt", ".java")):
                text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
                own = (PACKAGE.findall(text) or [""])[0]
                if f == "R.java" or (f.startswith("R.") and f.endswith(".java")):  # a kept R class
                    kept.add(own)
                    packages.setdefault(own, set()).update(
                        (t, n) for t, body in KEPT_CLASS.findall(text) for n in KEPT_FIELD.findall(body))
                else:
                    files.append((own, text))
    for own, text in files:
        imports = R_IMPORT.findall(text)
        for package, _, _, _ in imports:
            if not package.startswith("android"):
                packages.setdefault(package, set())
        for package, _, _ in QUALIFIED.findall(text):
            if not package.startswith("android"):
                packages.setdefault(package, set())
        # R unqualified, with no R imported: the file's own package
        if not any(not alias and not t for _, alias, t, _ in imports) and any(
                r == "R" for r, _, _ in REF.findall(text)):
            packages.setdefault(own, set())
    for own, text in files:
        imports = R_IMPORT.findall(text)
        holders = {"R"} | {alias for _, alias, _, _ in imports if alias}
        names = {(t, n) for r, t, n in REF.findall(text) if r in holders}
        names |= {(imported, n) for _, _, imported, type_alias in imports if imported
                  for n in re.findall(r"(?<![\w.])%s\.(\w+)" % (type_alias or imported), text)}
        for package in {own, *(p for p, _, _, _ in imports)} & set(packages):
            packages[package] |= names
        for package, t, n in QUALIFIED.findall(text):
            if package in packages:
                packages[package].add((t, n))
    return packages, kept


def generate(src_dir, lib_dir, out_dir, gen_dir):
    shutil.rmtree(gen_dir, ignore_errors=True)
    symbols = read_symbols(os.path.join(out_dir, "R.txt"))
    packages, kept = app_names(src_dir)
    for lib in sorted(os.listdir(lib_dir)):
        rtxt = os.path.join(lib_dir, lib, "R.txt")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            package = open(os.path.join(lib_dir, lib, "package")).read().strip()
            packages.setdefault(package, set()).update(read_symbols(rtxt))
    for package, names in packages.items():
        if package in kept:  # its kept R.java stands in the sources while it does
            continue
        fields = {}
        for t, n in names:
            if (t, n) in symbols:
                jtype, value = symbols[(t, n)]
                fields.setdefault(t, []).append((jtype, n, value))
        write_r(gen_dir, package, fields)


def test_config(manifest, out_dir):
    """Where Robolectric's binary resource mode finds the manifest and the resource APK."""
    path = os.path.join(out_dir, "test-config", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.abspath(manifest), os.path.abspath(os.path.join(out_dir, "resources.apk")), package))


def main(lib_dir, res_dir, manifest, src_dir, out_dir, gen_dir):
    os.makedirs(out_dir, exist_ok=True)
    lib_res = copy_library_res(lib_dir, os.path.join(out_dir, "lib-res"))
    link(res_dir, lib_res, manifest, out_dir)
    generate(src_dir, lib_dir, out_dir, gen_dir)
    test_config(manifest, out_dir)


if __name__ == "__main__":
    main(*sys.argv[1:7])
