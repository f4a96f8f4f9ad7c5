// Runs inside Maven (gmavenplus-plugin, phase initialize), after dependency resolution.
// Makes AAR dependencies (type aar, transitive ones too) usable by a plain Maven build:
//  1. explodes every AAR into target/aar/<groupId>.<artifactId>-<version>/
//  2. adds its classes.jar and libs/*.jar to the project's resolved artifacts, same scope as the AAR,
//     so the Kotlin compiler, javac and Surefire see them like any jar dependency
//  3. runs Debian's aapt over src/main/res + the res of every non-test AAR (as overlays, nearest
//     dependency first), writing the app's R.java to target/generated-sources/aapt (added as a compile
//     source root) plus an R.java for every AAR package (see android.rClasses below), and the resource apk
//     Robolectric loads to target/aapt/resources.ap_, from target/aapt/AndroidManifest.xml (app manifest + uses-sdk)
//  4. adds src/main/kotlin, stubs and src/test/kotlin as source roots
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

// -Dname=value on the command line wins over <properties> in the pom
def prop = { String k, String dflt -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k, dflt) }
File base = project.basedir
File build = new File(project.build.directory)
File aarRoot = new File(build, 'aar')
File gen = new File(build, 'generated-sources/aapt')
File out = new File(build, 'aapt')
String aapt = prop('aapt.executable', 'aapt')
String framework = prop('aapt.framework', '/usr/share/android-framework-res/framework-res.apk')
String minSdk = prop('android.minSdk', '23')
String targetSdk = prop('android.targetSdk', '35')

def unzip = { File zip, File dest ->
    String root = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File f = new File(dest, e.name)
            if (!(f.canonicalPath + (e.directory ? File.separator : '')).startsWith(root)) throw new IllegalStateException("bad entry ${e.name} in $zip")
            if (e.directory) { f.mkdirs() } else {
                f.parentFile.mkdirs()
                zf.getInputStream(e).withStream { i -> f.withOutputStream { o -> o << i } }
            }
        }
    }
}

// Jetifier, for AARs still compiled against the old support library (android.support.*)
def refersToSupportLib = { File aar ->
    boolean found = false
    new ZipFile(aar).withCloseable { zf ->
        def cj = zf.getEntry('classes.jar')
        if (cj == null) return
        new java.util.zip.ZipInputStream(zf.getInputStream(cj)).withCloseable { zin ->
            def e
            while (!found && (e = zin.nextEntry) != null) {
                if (e.name.endsWith('.class') && new String(zin.readAllBytes(), 'ISO-8859-1').contains('android/support/')) found = true
            }
        }
    }
    found
}
def jetifier = null
def jetify = { File aar, File outAar ->
    if (jetifier == null) {
        def cfg = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
        // (config, reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion)
        def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
        jetifier = companion.createProcessor3(cfg, false, false, true, false, true, (String) null)
    }
    outAar.parentFile.mkdirs()
    jetifier.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, outAar)] as Set, true, false)
    if (!outAar.isFile()) throw new IllegalStateException("jetifier produced nothing for $aar")
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

Set resolved = new LinkedHashSet(project.artifacts)
def aars = resolved.findAll { it.type == 'aar' }
if (aars.any { it.file == null }) throw new IllegalStateException("unresolved AAR: ${aars.findAll { it.file == null }}")
def added = []
def mainAars = []   // [artifact, dir]
aars.each { a ->
    File dir = new File(aarRoot, "${a.groupId}.${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dir, '.exploded')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        File src = a.file
        // like the Android Gradle plugin, never jetify AndroidX/Material themselves (androidx.core keeps
        // android.support.v4.os.* AIDL classes on purpose)
        boolean androidx = a.groupId.startsWith('androidx.') || a.groupId.startsWith('com.google.android.material')
        if (!androidx && refersToSupportLib(src)) {
            File jetified = new File(aarRoot, "jetified/${dir.name}.aar")
            jetify(src, jetified)
            log.info("jetified ${a.groupId}:${a.artifactId}:${a.version}")
            src = jetified
        }
        unzip(src, dir); stamp.text = src.path
    }
    def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }.sort { it.name }
    jars.findAll { it.isFile() }.eachWithIndex { File j, int i ->
        def c = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
                i == 0 ? 'aar-classes' : "aar-libs-${j.name - '.jar'}", jarHandler)
        c.file = j
        c.dependencyTrail = a.dependencyTrail
        added << c
    }
    if (a.scope != 'test') mainAars << [a, dir]
}
resolved.addAll(added)
project.setResolvedArtifacts(resolved)
log.info("AARs: ${aars.size()} (${mainAars.size()} main), ${added.size()} class jars added to the class path")

// ---- resources ----
// aapt (v1) does not understand some aapt2-era syntax found in AAR res; rewrite it in the exploded copy:
//   <id name="x"/>                       -> <item type="id" name="x"/>
//   <attr format="f" name="android:y"/>  -> <attr name="android:y"/>   (framework attr re-declared in a styleable)
// and aapt2 lets a layout reference @id/x with no @+id/x before it: declare every id of the AAR's R.txt.
def resDirs = []
def packages = new TreeSet()
def dbf = DocumentBuilderFactory.newInstance()
mainAars.sort { it[0].dependencyTrail?.size() ?: 0 }.each { a, File dir ->
    File res = new File(dir, 'res')
    if (!res.isDirectory() || !(res.list() as List)) return
    File fixedStamp = new File(dir, '.res-fixed')
    if (!fixedStamp.exists()) {
        res.eachDirMatch(~/values.*/) { vd ->
            vd.eachFileMatch(~/.*\.xml/) { f ->
                String text = f.getText('UTF-8')
                String rewritten = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                             .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                if (rewritten != text) f.setText(rewritten, 'UTF-8')
            }
        }
        File rtxt = new File(dir, 'R.txt')
        if (rtxt.isFile()) {
            def declared = [] as Set
            res.eachDirMatch(~/values.*/) { vd -> vd.eachFileMatch(~/.*\.xml/) { f ->
                (f.getText('UTF-8') =~ /<item\b[^>]*>/).each { String tag ->
                    if (tag.contains('type="id"')) { def m = tag =~ /name="([^"]+)"/; if (m.find()) declared << m.group(1) }
                }
            } }
            def ids = rtxt.readLines().collect { it.split(/\s+/) }.findAll { it.length >= 3 && it[1] == 'id' && !(it[2] in declared) }.collect { it[2] }
            if (ids) {
                new File(res, 'values').mkdirs()
                new File(res, 'values/zz-aar-ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                        ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
            }
        }
        fixedStamp.text = 'ok'
    }
    resDirs << res
    String pkg = dbf.newDocumentBuilder().parse(new File(dir, 'AndroidManifest.xml')).documentElement.getAttribute('package')
    if (pkg) packages << pkg
}
// every main AAR whose R.txt lists symbols gets an R class (its code may use R.* of its dependencies too)
def libRs = [:]   // package -> R.txt
mainAars.each { a, File dir ->
    File rtxt = new File(dir, 'R.txt')
    if (!rtxt.isFile() || rtxt.length() == 0) return
    String pkg = dbf.newDocumentBuilder().parse(new File(dir, 'AndroidManifest.xml')).documentElement.getAttribute('package')
    if (pkg) { libRs.computeIfAbsent(pkg) { [] } << rtxt }
}

gen.deleteDir(); gen.mkdirs(); out.mkdirs()
// "merged" manifest = the app's manifest + <uses-sdk> (as the Gradle plugin would add from the build
// file): Robolectric reads targetSdkVersion from this file, not from the apk. Library manifests are NOT merged.
File manifest = new File(out, 'AndroidManifest.xml')
def nsDbf = DocumentBuilderFactory.newInstance(); nsDbf.namespaceAware = true
def doc = nsDbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
def ANDROID_NS = 'http://schemas.android.com/apk/res/android'
if (doc.documentElement.getElementsByTagName('uses-sdk').length == 0) {
    def usesSdk = doc.createElement('uses-sdk')
    usesSdk.setAttributeNS(ANDROID_NS, 'android:minSdkVersion', minSdk)
    usesSdk.setAttributeNS(ANDROID_NS, 'android:targetSdkVersion', targetSdk)
    doc.documentElement.insertBefore(usesSdk, doc.documentElement.firstChild)
}
javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
        new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(manifest))
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', framework]
File assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
// android.rClasses=slim (default): aapt writes the app's R.java + R.txt; each library R.java is then generated
//   from the library's own R.txt with the app's final ids (like the Android Gradle plugin): small.
// android.rClasses=full: aapt --extra-packages writes a complete copy of the app's R into every library package
//   (simple, but N copies of every id: slow to compile with many libraries).
String rMode = prop('android.rClasses', 'slim')
if (rMode == 'full') {
    def all = new TreeSet(packages); all.addAll(libRs.keySet())
    if (all) cmd += ['--extra-packages', all.join(':')]
} else if (prop('android.extraPackages', '')) {
    cmd += ['--extra-packages', prop('android.extraPackages', '')]
}
cmd += ['--output-text-symbols', out.path]
cmd += ['-J', gen.path, '-F', new File(out, 'resources.ap_').path]
log.info("aapt: ${resDirs.size()} AAR res dirs; R classes ($rMode) for the app + ${rMode == 'full' ? (packages + libRs.keySet()).unique().size() : libRs.size()} library packages")
log.debug(cmd.join(' '))
new File(out, 'aapt-command.txt').text = cmd.collect { it.startsWith('-') ? " \\\n  $it" : " $it" }.join('').trim() + '\n'
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String output = p.inputStream.text
int rc = p.waitFor()
if (output.trim()) log.info(output.trim())
if (rc != 0) throw new org.apache.maven.plugin.MojoExecutionException("aapt failed (exit $rc), command in ${out}/aapt-command.txt")

if (rMode != 'full') {
    // app symbols with final ids: "int attr foo 0x7f010000" / "int[] styleable Foo { 0x.., 0x.. }" / "int styleable Foo_bar 0"
    def appSyms = [:]
    new File(out, 'R.txt').eachLine('UTF-8') { String line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.matches()) appSyms[m.group(2) + "/" + m.group(3)] = [m.group(1), m.group(4)]
    }
    int missing = 0
    libRs.each { String pkg, List rtxts ->
        def byType = new TreeMap()   // type -> (name -> [javaType, value])
        rtxts.each { File rtxt -> rtxt.eachLine('UTF-8') { String line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m.find()) return
            def v = appSyms[m.group(2) + "/" + m.group(3)]
            if (v == null) { missing++; return }
            byType.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = v
        } }
        def sb = new StringBuilder("/* Generated from the AAR's R.txt with the app's resource ids. */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
        byType.each { String type, Map fields ->
            sb << "  public static final class ${type} {\n    private ${type}() {}\n"
            fields.each { String name, List v -> sb << "    public static final ${v[0]} ${name} = ${v[1]};\n" }
            sb << "  }\n"
        }
        sb << "}\n"
        File rf = new File(gen, pkg.replace('.', '/') + '/R.java')
        rf.parentFile.mkdirs(); rf.setText(sb.toString(), 'UTF-8')
    }
    if (missing) log.warn("$missing symbols listed in AAR R.txt files are not in the app's resource table (left out of the library R classes)")
}

project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'src/main/kotlin').path)
// stand-ins for outside code this build can't use (see README): compiled with the app
project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addTestCompileSourceRoot(new File(base, 'src/test/kotlin').path)
