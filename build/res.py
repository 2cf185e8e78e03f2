#!/usr/bin/env python3
"""Packs the app's resources with Debian's aapt (API 29 framework) and makes R.
  build/res.py TARGET_DIR AAPT FRAMEWORK_RES
Each served AAR's res/ (newest version of each artifact) is copied to TARGET/res-libs and lowered to
what aapt 1 reads: <id>/<macro> tags, inline <aapt:attr> files, repeated styleable attrs, locale and
API 30+ folders and references to framework names that API 29 lacks are rewritten or left out.
Out: TARGET/resources.ap_ (resources, manifest and assets for Robolectric),
TARGET/generated-sources/r (R of the app and of each AAR package, non-final ids) and
TARGET/test-classes/com/android/tools/test_config.properties.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

target, aapt, framework = sys.argv[1:4]
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = "com.prinovo.app.motion"
LOCALE = re.compile(r"^[a-z]{2,3}(-r[A-Z]{2})?$|^b\+")

def version_key(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.-]", v)]

def newest_aars():
    best = {}
    for f in sorted(os.listdir(os.path.join(target, "aars"))):
        m = re.match(r"(.+?)-(\d[\w.-]*)\.aar$", f)
        if m and (m.group(1) not in best or version_key(m.group(2)) > version_key(best[m.group(1)][0])):
            best[m.group(1)] = (m.group(2), f)
    return [v[1] for v in best.values()]

def framework_names():
    out = subprocess.run([aapt, "dump", "resources", framework], capture_output=True, text=True).stdout
    return set(re.findall(r"android:(\w+/[\w.]+): .*PUBLIC", out))

def keep_dir(name):
    quals = name.split("-")[1:]
    for q in quals:
        if LOCALE.match(q) and q not in ("ldrtl", "ldltr", "land", "port", "night"):
            return False
        m = re.match(r"v(\d+)$", q)
        if m and int(m.group(1)) >= 30:
            return False
    return True

def lower(resdir, fw, macros, compat):
    """Rewrites one library res folder in place."""
    unknown = lambda t, n: f"{t}/{n}" not in fw
    for d in sorted(os.listdir(resdir)):
        path = os.path.join(resdir, d)
        if not keep_dir(d):
            shutil.rmtree(path)
            continue
        for f in sorted(os.listdir(path)):
            p = os.path.join(path, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            if d.startswith("values"):
                s = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', s)
                s = re.sub(r"<id (name=\"[^\"]+\")\s*>\s*</id>", r'<item type="id" \1/>', s)
                for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", s, re.S):
                    macros[m.group(1)] = m.group(2).strip()
                s = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>", "", s, flags=re.S)
                s = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, s, flags=re.S)
                s = re.sub(r"(<dimen name=\"[^\"]+\">)[\d.]+%</dimen>", r"\g<1>16dp</dimen>", s)
                s = re.sub(r"<attr format=\"\w+\" name=\"(android:\w+)\"", r'<attr name="\1"', s)
                s = re.sub(r"<attr name=\"android:(\w+)\"\s*/>", lambda m: stand_in(m, unknown, compat), s)
                s = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                           lambda m: "" if unknown("attr", m.group(1)) else m.group(0), s)
            else:
                s = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                           lambda m: "" if unknown("attr", m.group(1)) else m.group(0), s)
                s = s.replace('"@id/', '"@+id/')
                if "aapt:attr" in s:
                    s = extract_inline(resdir, d, f, s)
            s = re.sub(r"@android:(\w+)/([\w.]+)",
                       lambda m: m.group(0) if not unknown(m.group(1), m.group(2)) or m.group(1) == "id"
                       else "@null", s)
            s = re.sub(r"\?android:(?:attr/)?(\w+)",
                       lambda m: m.group(0) if not unknown("attr", m.group(1)) else "@null", s)
            open(p, "w", encoding="utf-8").write(s)

def stand_in(m, unknown, compat):
    """A styleable slot for a framework attr newer than API 29 keeps its place under an app attr,
    compat_android_NAME, that nothing sets."""
    if not unknown("attr", m.group(1)):
        return m.group(0)
    compat.add(m.group(1))
    return f'<attr name="compat_android_{m.group(1)}"/>'

def dedupe_styleable(m):
    seen = set()
    def one(a):
        name = a.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return a.group(0)
    return re.sub(r"<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)", one, m.group(0), flags=re.S)

def extract_inline(resdir, d, f, s):
    """aapt 1 has no inline resources: each <aapt:attr> body becomes a file of its own."""
    base = f[:-4]
    kinds = {"drawable": "drawable", "animation": "animator", "interpolator": "interpolator"}
    n = [0]
    def one(m):
        attr, body = m.group(1), m.group(2).strip()
        kind = kinds.get(attr.split(":")[-1], "drawable")
        n[0] += 1
        name = f"{base}__{n[0]}"
        os.makedirs(os.path.join(resdir, kind), exist_ok=True)
        first = re.match(r"<([\w:-]+)", body)
        body = body[:first.end()] + ' xmlns:android="http://schemas.android.com/apk/res/android"' \
            + body[first.end():] if first else body
        open(os.path.join(resdir, kind, name + ".xml"), "w").write(body)
        return f"@@{attr}=@{kind}/{name}@@"
    while "<aapt:attr" in s:
        s2 = re.sub(r"<aapt:attr name=\"([\w:]+)\">((?:(?!<aapt:attr).)*?)</aapt:attr>", one, s, count=1, flags=re.S)
        if s2 == s:
            break
        s = s2
        # the placeholder becomes an attribute of the element that holds it
        m = re.search(r"@@([\w:]+)=(@[\w/.]+)@@", s)
        stack = []
        for t in re.finditer(r"<(/?)[\w:-]+[^>]*?(/?)>", s[:m.start()]):
            if t.group(1):
                stack.pop()
            elif not t.group(2):
                stack.append(t)
        at = stack[-1].end() - 1
        s = s[:at] + f' {m.group(1)}="{m.group(2)}"' + s[at:m.start()] + s[m.end():]
    s = re.sub(r"\s+xmlns:aapt=\"[^\"]*\"", "", s)
    return s

def apply_macros(resdir, macros):
    for dp, _, fs in os.walk(resdir):
        for f in fs:
            if f.endswith(".xml"):
                p = os.path.join(dp, f)
                s = open(p, encoding="utf-8").read()
                if "@macro/" in s:
                    for _ in range(3):
                        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), s)
                    open(p, "w", encoding="utf-8").write(s)

def main():
    fw = framework_names()
    libs = os.path.join(target, "res-libs")
    shutil.rmtree(libs, ignore_errors=True)
    os.makedirs(libs)
    packages, resdirs, rtxts, macros = [], [], [], {}
    for aar in newest_aars():
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
            names = z.namelist()
            if "AndroidManifest.xml" in names:
                pkg = re.search(rb'package="([\w.]+)"', z.read("AndroidManifest.xml"))
            if "R.txt" in names and pkg and z.read("R.txt").strip():
                packages.append(pkg.group(1).decode())
                rtxts.append(z.read("R.txt").decode())
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                for n in res:
                    z.extract(n, os.path.join(libs, name))
                resdirs.append(os.path.join(libs, name, "res"))
    compat = set()
    for r in resdirs:
        lower(r, fw, macros, compat)
    os.makedirs(os.path.join(libs, "compat", "res", "values"))
    with open(os.path.join(libs, "compat", "res", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <attr name="compat_android_{a}" format="reference|color|dimension|float|integer|string|boolean|fraction"/>\n'
                                         for a in sorted(compat)) + "</resources>\n")
    resdirs.append(os.path.join(libs, "compat", "res"))
    for r in resdirs:
        apply_macros(r, macros)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(target, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    assets = os.path.join(top, "src", "main", "assets")
    cmd = [aapt, "package", "-f", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors", "-m",
           "-M", os.path.join(top, "src", "main", "AndroidManifest.xml"), "-I", framework,
           "-S", stage_app_res()]
    for r in resdirs:
        cmd += ["-S", r]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)
    swap_types(apk, [gen, os.path.join(symbols, "R.txt")])
    write_library_r(gen, os.path.join(symbols, "R.txt"), packages, rtxts)
    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.abspath(apk)}\n"
                f"android_merged_manifest={os.path.join(top, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={APP}\n")

SWAP = {}

def stage_app_res():
    """aapt 1 insists that attr is type 1; public.xml may give it another type id. The copy that aapt
    reads has attr and that type's ids swapped, and swap_types() swaps them back in the output."""
    src = os.path.join(top, "src", "main", "res")
    dst = os.path.join(target, "res-app")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    pub = os.path.join(dst, "values", "public.xml")
    if os.path.exists(pub):
        s = open(pub).read()
        m = re.search(r'type="attr" name="[^"]+" id="0x7f([0-9a-f]{2})', s)
        if m and m.group(1) != "01":
            a = int(m.group(1), 16)
            SWAP.update({1: a, a: 1})
            s = re.sub(r'id="0x7f(%02x|01)' % a, lambda x: 'id="0x7f%02x' % SWAP[int(x.group(1), 16)], s)
            open(pub, "w").write(s)
    return dst

def swap_id(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in SWAP:
        return (v & 0xff00ffff) | (SWAP[(v >> 16) & 0xff] << 16)
    return v

REF_TYPES = (1, 2, 7, 8)

def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))

def swap_arsc(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            swap_package(buf, pos, hsize, size)
        pos += size

def swap_package(buf, start, hsize, size):
    type_strings = struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0]
    sp = start + type_strings
    count, _, _, _, _ = struct.unpack_from("<IIIII", buf, sp + 8)
    offs = sp + struct.unpack_from("<H", buf, sp + 2)[0]
    a, b = [k - 1 for k in SWAP]
    if max(a, b) < count:
        oa, ob = struct.unpack_from("<II", buf, offs + 4 * a + 0)[0], struct.unpack_from("<I", buf, offs + 4 * b)[0]
        struct.pack_into("<I", buf, offs + 4 * a, ob)
        struct.pack_into("<I", buf, offs + 4 * b, oa)
    pos = start + hsize
    while pos < start + size:
        ctype, chs, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            buf[pos + 8] = SWAP.get(tid, tid)
        if ctype == 0x0201:
            count, entries = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                o = struct.unpack_from("<I", buf, pos + chs + 4 * i)[0]
                if o == 0xffffffff:
                    continue
                e = pos + entries + o
                esize, eflags = struct.unpack_from("<HH", buf, e)
                if eflags & 1:
                    parent, n = struct.unpack_from("<II", buf, e + 8)
                    struct.pack_into("<I", buf, e + 8, swap_id(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        pos += csize

def swap_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for k in range(pos + hsize, pos + size, 4):
                struct.pack_into("<I", buf, k, swap_id(struct.unpack_from("<I", buf, k)[0]))
        elif ctype == 0x0102:
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + hsize + 4)
        pos += size

def swap_types(apk, texts):
    if not SWAP:
        return
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                swap_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                swap_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)
    for t in texts:
        for dp, _, fs in os.walk(t) if os.path.isdir(t) else [(os.path.dirname(t), None, [os.path.basename(t)])]:
            for f in fs:
                p = os.path.join(dp, f)
                s = open(p).read()
                s = re.sub(r"0x7f[0-9a-f]{6}", lambda m: "0x%08x" % swap_id(int(m.group(0), 16)), s)
                open(p, "w").write(s)

def write_library_r(gen, merged_txt, packages, rtxts):
    """R of each library package: the symbols of its own R.txt, with the merged ids."""
    merged = {}
    for line in open(merged_txt):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            merged[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    by_pkg = {}
    for pkg, txt in zip(packages, rtxts):
        if pkg != APP:
            by_pkg[pkg] = by_pkg.get(pkg, "") + "\n" + txt
    for pkg, txt in by_pkg.items():
        types = {}
        for line in txt.splitlines():
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            key = (parts[1], parts[2])
            if key not in merged and "_android_" in parts[2]:
                alias = (parts[1], parts[2].replace("_android_", "_compat_android_", 1))
                if alias in merged:
                    merged[key] = merged[alias]
            if key in merged:
                types.setdefault(parts[1], []).append(parts[2])
        out = [f"package {pkg};\n\npublic final class R {{"]
        for t in sorted(types):
            out.append(f"  public static final class {t} {{")
            for n in sorted(set(types[t])):
                jt, v = merged[(t, n)]
                out.append(f"    public static {jt} {n} = {v};")
            out.append("  }")
        out.append("}\n")
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write("\n".join(out))

main()
