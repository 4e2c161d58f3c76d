#!/usr/bin/env python3
"""Recomputes build-excludes.txt, the files of src/main/java held out of the build: from all files (less those
in build-keepout.txt; with --from-current, less the current list too), compile (mvn -o compile), hold out the
files with errors and the files that use their declarations, and repeat until the rest compiles.
Each round's compiler output goes to app/target/fixpoint-all.log (build-tools/why.py reads it).
Usage, from the project's root: python3 build-tools/fixpoint.py [--from-current | --retry FILE...]"""
import os, re, subprocess, sys, time
ROOT = subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip() or os.getcwd()
SRC = ROOT + '/src/main/java'
EXC = ROOT + '/build-excludes.txt'
ALWAYS = ROOT + '/build-keepout.txt'   # files held out on purpose (one path a line, comment after #)

def files():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith('.kt') or f.endswith('.java'):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)

decl_re = re.compile(r'^(?:(?:public|internal|private|open|abstract|sealed|data|enum|inline|annotation|final|expect|actual|inner|value|fun)\s+)*(?:class|object|interface|typealias|enum class|fun interface)\s+`?(\w+)', re.M)
fun_re = re.compile(r'^(?:(?:public|internal|inline|suspend|private|operator|infix|tailrec)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)\s*\(', re.M)
val_re = re.compile(r'^(?:(?:public|internal|private|const|lateinit)\s+)*(?:val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)', re.M)
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
tok_re = re.compile(r'[A-Za-z_]\w*')

class Info: pass
def index(fl):
    idx = {}
    for f in fl:
        t = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
        i = Info()
        m = pkg_re.search(t); i.pkg = m.group(1) if m else ''
        i.decls = set(decl_re.findall(t))
        if f.endswith('.kt'):
            i.decls |= set(fun_re.findall(t)) | set(val_re.findall(t))
        i.decls.add(os.path.basename(f).rsplit('.', 1)[0])
        i.imports = imp_re.findall(t)
        # uses are read from the code alone: a name in a comment or a string is no use
        code = re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', ' ', t, flags=re.S)
        i.toks = set(tok_re.findall(code))
        i.text = code
        idx[f] = i
    return idx

def dependents(idx, bad, cand):
    """files in cand that use a declaration of a file in bad"""
    byname = {}
    for f in bad:
        i = idx[f]
        for d in i.decls:
            byname.setdefault(d, []).append(i.pkg)
    out = set()
    for f in cand:
        i = idx[f]
        hit = False
        for (imp, star) in i.imports:
            if star:
                # import P.* : any token of a bad decl in package P
                for d, pk in byname.items():
                    if imp in pk and d in i.toks: hit = True; break
            else:
                q, _, n = imp.rpartition('.')
                if n in byname and q in byname[n]: hit = True
                else:
                    # import P.C.Nested
                    parts = imp.split('.')
                    for k in range(1, len(parts)):
                        if parts[k] in byname and '.'.join(parts[:k]) in byname[parts[k]]: hit = True; break
            if hit: break
        if not hit:
            for d, pk in byname.items():
                if d in i.toks and (i.pkg in pk or any((p + '.' + d) in i.text for p in pk if p)):
                    hit = True; break
        if hit: out.add(f)
    return out

err_kt = re.compile(re.escape(ROOT) + r'/app/target/src-subset/(\S+?\.(?:kt|java)):? \(\d+')
err_kt2 = re.compile(r'^e: (?:file://)?' + re.escape(ROOT) + r'/app/target/src-subset/(\S+?\.(?:kt|java)):', re.M)
err_java = re.compile(re.escape(ROOT) + r'/app/target/src-subset/(\S+?\.java):\[\d+')

def compile_once():
    p = subprocess.run(['mvn', '-o', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
    log = p.stdout + p.stderr
    open(ROOT + '/app/target/fixpoint-last.log', 'w').write(log)
    bad = set(err_kt.findall(log)) | set(err_kt2.findall(log)) | set(err_java.findall(log))
    return p.returncode, bad, log

def main():
    fl = files()
    idx = index(fl)
    keep = set()
    if os.path.exists(ALWAYS):
        for line in open(ALWAYS):
            line = line.split('#')[0].strip()
            if line: keep.add(line)
    excluded = set(keep)
    if '--from-current' in sys.argv or '--retry' in sys.argv:
        excluded |= set(l.strip() for l in open(EXC) if l.strip())
    if '--retry' in sys.argv:
        # put back the named files and the held-out files that use them, then recompute from there
        # (a failing javac round can report errors that are not the file's own, e.g. Lombok members)
        back = set(sys.argv[sys.argv.index('--retry') + 1:])
        frontier = set(back)
        while frontier:
            frontier = dependents(idx, frontier, [f for f in excluded if f not in back])
            back |= frontier
        excluded -= back
    it = 0
    while True:
        it += 1
        cand = [f for f in fl if f not in excluded]
        open(EXC, 'w').write(''.join(f + '\n' for f in sorted(excluded)))
        t0 = time.time()
        rc, bad, log = compile_once()
        if it == 1: open(ROOT + '/app/target/fixpoint-iter1.log', 'w').write(log)
        open(ROOT + '/app/target/fixpoint-all.log', 'w' if it == 1 else 'a').write(log)
        bad = {b for b in bad if b in idx}
        print(f'iter {it}: {len(cand)} in, rc={rc}, {len(bad)} files with errors, {time.time()-t0:.0f}s', flush=True)
        if rc == 0: break
        if not bad:
            print('errors not attributed to files; see /tmp/fixpoint-last.log'); sys.exit(1)
        newbad = set(bad)
        frontier = set(bad)
        while frontier:
            rest = [f for f in fl if f not in excluded and f not in newbad]
            dep = dependents(idx, frontier, rest)
            newbad |= dep
            frontier = dep
        print(f'   excluding {len(newbad)} (with dependents)', flush=True)
        excluded |= newbad
    print(f'done: {len(fl) - len(excluded)} of {len(fl)} files in the build')

main()
