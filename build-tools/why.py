#!/usr/bin/env python3
"""why.py FILE... : the held-out files that FILE needs, marked [ERRORS] where the last fixpoint run found errors
of their own (app/target/fixpoint-all.log), following the chain through files held out only by dependence."""
import sys, os, re
sys.argv, args = sys.argv[:1], sys.argv[1:]
exec(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'fixpoint.py')).read().split('\ndef main')[0])
log = open(ROOT + '/app/target/fixpoint-all.log').read() if not os.environ.get('WHYLOG') else open(os.environ['WHYLOG']).read()
bad1 = set(err_kt.findall(log)) | set(err_kt2.findall(log)) | set(err_java.findall(log))
fl = files(); idx = index(fl)
excl = set(l.strip() for l in open(os.environ.get('WHYEXC', EXC)) if l.strip())
def deps(f):
    i = idx[f]; out = set()
    for g in fl:
        if g == f or g not in excl: continue
        if dependents(idx, {g}, [f]): out.add(g)
    return out
for f in args:
    f = os.path.relpath(os.path.abspath(f), SRC) if os.path.exists(f) else f
    print('==', f, '(own errors)' if f in bad1 else '')
    seen = set(); todo = [(f, 0)]
    while todo:
        g, d = todo.pop()
        for h in sorted(deps(g)):
            if h in seen: continue
            seen.add(h)
            print('  ' * (d + 1) + h + ('  [ERRORS]' if h in bad1 else ''))
            if h not in bad1 and d < 3: todo.append((h, d + 1))
