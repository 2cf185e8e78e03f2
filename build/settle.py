#!/usr/bin/env python3
"""The staged build: compiles src/main/java and stubs/ with Maven and moves each of the first
commit's files that fails to pending/ (at its own path), until the build is green.
  build/settle.py            settle what is in src/main/java
  build/settle.py --retry    first bring every pending file back, then settle
  build/settle.py --retry P  bring back the pending files under path prefix P, then settle
"""
import os, re, shutil, subprocess, sys

KT = re.compile(r"^\[ERROR\] file://(/[^:]+\.(?:kt|java)):\d+")
JV = re.compile(r"^\[ERROR\] (/[^:\[]+\.java):\[\d+")
top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
os.chdir(top)
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
original = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", first], capture_output=True, text=True).stdout.split("\n"))
# A first-commit file moved or renamed since (to its package's folder, to a name that says what it
# holds) is still one of them: git's rename detection follows it, in pending/ too.
renames = subprocess.run(["git", "-c", "diff.renameLimit=100000", "diff", "--cached", "-M", "-z", "--name-status",
                          "--diff-filter=R", first], capture_output=True, text=True).stdout.split("\0")
for new in renames[2::3]:
    original.add(new[len("pending/"):] if new.startswith("pending/") else new)

def move(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    r = subprocess.run(["git", "mv", src, dst], capture_output=True)
    if r.returncode:
        os.rename(src, dst)

# Files built before a retry compiled without the retried ones: only retried files move back out.
retried = set()
if len(sys.argv) > 1 and sys.argv[1] == "--retry":
    prefix = "pending/" + (sys.argv[2] if len(sys.argv) > 2 else "")
    for root, _, files in os.walk("pending"):
        for f in files:
            p = os.path.join(root, f)
            if p.startswith(prefix) and not os.path.exists(p[len("pending/"):]):
                move(p, p[len("pending/"):])
                retried.add(p[len("pending/"):])

round_ = 0
while True:
    round_ += 1
    shutil.rmtree("target/classes", ignore_errors=True)  # no class of a moved file may linger
    log = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], capture_output=True, text=True).stdout
    bad = set()
    for line in log.splitlines():
        m = KT.match(line) or JV.match(line)
        if m:
            bad.add(os.path.relpath(m.group(1), top))
    ok = "BUILD FAILURE" not in log and "[ERROR]" not in log
    if ok:
        print(f"round {round_}: green")
        break
    movable = sorted(p for p in bad if p in original and p.startswith("src/main/java/")
                     and (not retried or p in retried))
    if retried and not movable:
        # A built file broke: a retried file beside it declares one of its names again.
        dirs = {os.path.dirname(p) for p in bad}
        movable = sorted(p for p in retried if os.path.dirname(p) in dirs and os.path.exists(p))
    retried.difference_update(movable)
    print(f"round {round_}: {len(bad)} files with errors, {len(movable)} moved to pending/", flush=True)
    if not movable:
        print("\n".join(l for l in log.splitlines() if l.startswith("[ERROR]"))[:20000])
        sys.exit(1)
    for p in movable:
        move(p, "pending/" + p)
