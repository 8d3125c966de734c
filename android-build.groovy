// Android build steps for plain Maven, run by gmavenplus at generate-sources:
// 1. walks the POMs of the AAR dependencies (highest requested version wins), fetches and unpacks them,
// 2. compiles src/main/res with the AARs' res through Debian's aapt into target/resources.ap_ and R.java,
// 3. writes an R class for each AAR package, valued from the app's R,
// 4. puts every classes.jar (and the plain jars they need) on the class path as system dependencies,
// 5. tells Robolectric where the manifest and the resources are.
import org.apache.maven.model.Dependency
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactRequest

import groovy.xml.XmlSlurper

import java.util.zip.ZipFile

basedir = project.basedir
target = new File(project.build.directory)
repoSystem = session.container.lookup(RepositorySystem)
remotes = project.remoteProjectRepositories
framework = new File(project.properties['android.framework'])
appPackage = 'com.hongdie.mitoapp'
// Handled by Maven itself (declared in the POM) or by the Robolectric runtime.
skipGroups = ['org.jetbrains.kotlin', 'org.jetbrains.kotlinx']
haveInMaven = project.artifacts.findAll { it.type == 'jar' }.collect { "${it.groupId}:${it.artifactId}".toString() } as Set

fetch = { String g, String a, String v, String ext ->
    try {
        def req = new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), remotes, null)
        return repoSystem.resolveArtifact(session.repositorySession, req).artifact.file
    } catch (Exception e) {
        return null
    }
}

versionKey = { String v -> v.replaceAll(/^v/, '').split(/[.\-]/).collect { it.isInteger() ? String.format('%08d', it.toInteger()) : it }.join('.') }
newer = { String a, String b -> a == null ? b : (b == null ? a : (versionKey(b) > versionKey(a) ? b : a)) }
cleanVersion = { String v -> v?.replaceAll(/[\[\]()]/, '')?.split(',')?.first()?.trim() }

pomCache = [:]
readPom = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (!pomCache.containsKey(key)) {
        def file = fetch(g, a, v, 'pom')
        def info = [packaging: 'jar', deps: []]
        if (file != null) {
            def pom = new XmlSlurper().parse(file)
            def props = [:]
            pom.properties.children().each { props[it.name()] = it.text() }
            props['project.version'] = v
            def resolveProps = { String s -> s?.replaceAll(/\$\{([^}]+)\}/) { all, name -> props[name] ?: all } }
            info.packaging = pom.packaging.text() ?: 'jar'
            pom.dependencies.dependency.each { d ->
                def scope = d.scope.text() ?: 'compile'
                if (scope in ['compile', 'runtime'] && d.optional.text() != 'true') {
                    def dv = cleanVersion(resolveProps(d.version.text()))
                    if (dv && !dv.contains('${')) {
                        info.deps << [g: d.groupId.text(), a: d.artifactId.text(), v: dv]
                    }
                }
            }
        }
        pomCache[key] = info
    }
    return pomCache[key]
}

// Highest requested version of every artifact reachable from the roots, repeated until stable.
walk = { List roots ->
    def chosen = [:]
    while (true) {
        def requested = [:]
        roots.each { requested["${it.g}:${it.a}".toString()] = newer(requested["${it.g}:${it.a}".toString()], it.v) }
        def queue = new ArrayDeque(requested.keySet())
        def seen = [] as Set
        while (!queue.isEmpty()) {
            def ga = queue.poll()
            if (!seen.add(ga)) continue
            def (g, a) = ga.split(':')
            def v = newer(chosen[ga], requested[ga])
            readPom(g, a, v).deps.each { d ->
                if (d.g in skipGroups) return
                def dga = "${d.g}:${d.a}".toString()
                if (dga in haveInMaven) return
                requested[dga] = newer(requested[dga], d.v)
                queue.add(dga)
            }
        }
        def next = requested.collectEntries { ga, v -> [ga, newer(chosen[ga], v)] }
        if (next == chosen) return chosen
        chosen = next
    }
}

aarDir = new File(target, 'aar')
unpack = { String g, String a, String v ->
    def dir = new File(aarDir, "$g-$a-$v")
    if (!new File(dir, '.done').exists()) {
        def file = fetch(g, a, v, 'aar')
        if (file == null) return null
        dir.deleteDir()
        new ZipFile(file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        new File(dir, '.done').text = ''
    }
    return dir
}

// Collects the jars to put on the class path and the unpacked AARs.
collect = { Map versions ->
    def jars = []
    def aars = []
    versions.each { ga, v ->
        def (g, a) = ga.split(':')
        def info = readPom(g, a, v)
        def dir = info.packaging == 'aar' ? unpack(g, a, v) : null
        if (dir != null) {
            aars << [g: g, a: a, v: v, dir: dir]
            jars << [g: g, a: a, v: v, c: '', file: new File(dir, 'classes.jar')]
            new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
                jars << [g: g, a: a, v: v, c: it.name - '.jar', file: it]
            }
        } else {
            def file = fetch(g, a, v, 'jar') ?: fetch(g, a, v, 'aar')
            if (file != null && file.name.endsWith('.aar')) {
                dir = unpack(g, a, v)
                aars << [g: g, a: a, v: v, dir: dir]
                jars << [g: g, a: a, v: v, c: '', file: new File(dir, 'classes.jar')]
            } else if (file != null) {
                jars << [g: g, a: a, v: v, c: '', file: file]
            } else {
                log.warn("android-build: no artifact for $ga:$v")
            }
        }
    }
    return [jars: jars, aars: aars]
}

rootsOf = { String scope ->
    project.dependencies.findAll { it.type == 'aar' && (it.scope ?: 'compile') == scope }
            .collect { [g: it.groupId, a: it.artifactId, v: it.version] }
}
mainVersions = walk(rootsOf('compile'))
main = collect(mainVersions)
testVersions = walk(rootsOf('test')).findAll { ga, v -> !mainVersions.containsKey(ga) }
test = collect(testVersions)

// ---- resources: aapt1 of API 29 reads most AAR res once a few newer forms are rewritten on a copy.
frameworkAttrs = [] as Set
def dump = ['aapt', 'dump', 'resources', framework.path].execute()
dump.inputStream.eachLine { line ->
    def m = line =~ /spec resource 0x\w+ android:attr\/(\w+):/
    if (m.find()) frameworkAttrs << m.group(1)
}
dump.waitFor()
knownAndroid = { String name -> frameworkAttrs.contains(name) }

fixValues = { String text ->
    text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<item\s+name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, name -> knownAndroid(name) ? all : '' }
    text = text.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { block ->
        def seen = [] as Set
        block.replaceAll(/(?s)<attr\b([^>]*?)(\/>|>.*?<\/attr>)/) { all, attrs, body ->
            def name = (attrs =~ /name="([^"]+)"/).with { it.find() ? it.group(1) : '' }
            if (!seen.add(name)) return ''
            if (name.startsWith('android:')) {
                if (!knownAndroid(name.substring(8))) return ''
                return "<attr name=\"$name\"/>".toString()
            }
            return all
        }
    }
    return text
}
fixXml = { String text ->
    text = text.replace('="@id/', '="@+id/')
    text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name -> knownAndroid(name) ? all : '' }
}

resCopy = new File(target, 'aar-res')
resDirs = []
main.aars.each { aar ->
    def res = new File(aar.dir, 'res')
    if (!res.isDirectory() || !res.list()) return
    def copy = new File(resCopy, aar.dir.name)
    def done = new File(resCopy, aar.dir.name + '.done')
    if (!done.exists()) {
        copy.deleteDir()
        res.eachFileRecurse { f ->
            if (f.isDirectory()) return
            def out = new File(copy, res.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                out.setText(f.parentFile.name.startsWith('values') ? fixValues(text) : fixXml(text), 'UTF-8')
            } else {
                out.bytes = f.bytes
            }
        }
        done.text = ''
    }
    resDirs << copy
}

genDir = new File(target, 'generated-sources/r')
genDir.deleteDir()
genDir.mkdirs()
symbolsDir = new File(target, 'r-symbols')
symbolsDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(basedir, 'src/main/AndroidManifest.xml').path,
           '-S', new File(basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-I', framework.path, '-J', genDir.path, '--extra-packages', 'com.cydadex.library',
        '--output-text-symbols', symbolsDir.path, '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n$err")
}

// ---- one R class per AAR package, holding that AAR's symbols with the app's values
appSymbols = [:]
new File(symbolsDir, 'R.txt').eachLine { line ->
    def parts = line.split(' ', 4)
    if (parts[0] == 'int') appSymbols["${parts[1]}/${parts[2]}".toString()] = parts[3]
}
packageOf = { File dir ->
    def manifest = new File(dir, 'AndroidManifest.xml')
    manifest.exists() ? (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
}
byPackage = [:].withDefault { [] }
main.aars.each { aar ->
    def pkg = packageOf(aar.dir)
    def rtxt = new File(aar.dir, 'R.txt')
    if (pkg && rtxt.exists() && pkg != appPackage && pkg != 'com.cydadex.library') byPackage[pkg] << rtxt
}
byPackage.each { pkg, files ->
    def types = new TreeMap().withDefault { new TreeMap() }
    def styleables = new TreeMap()
    files.each { f ->
        def array = null
        def arrayName = null
        def ids = null
        f.eachLine { line ->
            def parts = line.split(' ', 4)
            if (parts.length < 4) return
            if (parts[0] == 'int[]') {
                // the children of a styleable follow its array in R.txt
                arrayName = parts[2]
                array = styleables[arrayName] = []
                ids = (parts[3] =~ /0x[0-9a-fA-F]+/).collect { it }
            } else if (parts[1] == 'styleable') {
                def local = ids[parts[3].toInteger()]
                def attrName = parts[2].substring(arrayName.length() + 1)
                def id = (Long.decode(local) >> 24) == 1 ? local : appSymbols["attr/$attrName".toString()]
                if (id != null) array << [field: parts[2], id: id]
            } else {
                def value = appSymbols["${parts[1]}/${parts[2]}".toString()]
                if (value != null) types[parts[1]][parts[2]] = value
            }
        }
    }
    styleables.each { name, entries -> entries.sort { Long.decode(it.id) } }
    def out = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, fields ->
        out << "    public static final class $type {\n"
        fields.each { n, v -> out << "        public static int $n = $v;\n" }
        out << "    }\n"
    }
    if (styleables) {
        out << "    public static final class styleable {\n"
        styleables.each { name, entries ->
            out << "        public static int[] $name = { ${entries*.id.join(', ')} };\n"
            entries.eachWithIndex { e, i -> out << "        public static int ${e.field} = $i;\n" }
        }
        out << "    }\n"
    }
    out << "}\n"
    def file = new File(genDir, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = out.toString()
}

// ---- class path: sources, system-scope jars, and a fresh resolution before the compilers run
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(new File(basedir, 'stubs').path)
(main.jars + test.jars).each { j ->
    if (!j.file.exists()) return
    def dep = new Dependency(groupId: j.g, artifactId: j.c ? "${j.a}-${j.c}".toString() : j.a, version: j.v,
            scope: 'system', systemPath: j.file.path)
    project.model.addDependency(dep)
}
project.setResolvedArtifacts(null)
project.setDependencyArtifacts(null)

// ---- Robolectric reads the manifest and the compiled resources from this file on the test class path
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(basedir, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_custom_package=$appPackage
"""
