// Runs inside Maven (gmavenplus, phase initialize), after dependency resolution.
// For every resolved AAR (any scope, transitive too):
//   1. unzip it once to target/aar/<groupId>/<artifactId>/<version>/
//   2. make Maven treat it as a jar whose file is the AAR's classes.jar, so the Kotlin compiler,
//      javac and Surefire all see its classes on the compile / test class paths
//   3. collect its res/ folder and its package (for aapt -S and --extra-packages)
// The unpacked res/ is adjusted where aapt v1 linking against the API-29 framework-res.apk
// cannot take what AGP's aapt2 wrote (see patchRes). Sets ${aapt.libArgs}, ${aapt.skip}, ${aar.libJars}.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def onClasspath = new DefaultArtifactHandler('aar')
onClasspath.addedToClasspath = true
onClasspath.language = 'java'

def resDirs = []
def packages = new LinkedHashSet<String>()
def libJars = []
def appPackage = project.properties['android.package']
// the project keeps its own R classes for these two packages (src/main/java/androidx/...)
def ownR = ['androidx.cardview', 'androidx.lifecycle.ktx']
def maxApi = (project.properties['android.framework.api'] ?: '29') as int

def unzip = { File zipFile, File dir ->
    def root = dir.canonicalPath + File.separator
    new ZipFile(zipFile).withCloseable { zip ->
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(root)) throw new IllegalStateException("bad entry ${e.name} in ${zipFile}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zip.getInputStream(e) }
        }
    }
}

def patchRes = { File res ->
    if (!res.isDirectory()) return
    // folders for API levels above the framework we link against reference attrs/resources it lacks
    res.eachDir { d ->
        def m = (d.name =~ /-v(\d+)(-|$)/)
        if (m.find() && (m.group(1) as int) > maxApi) { d.deleteDir() }
    }
    // aapt2-only <macro> values (material 1.6+): inline them where they are used, then drop them
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) {
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8')
        def o = t
        t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        if (macros) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        // aapt v1 does not know <id name="x"/> in values files
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        // aapt v1 refuses to give a framework attr a format again (constraintlayout)
        t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
        t = t.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
        // aapt v1 allows a fraction in a dimen only through <item format="fraction">
        t = t.replaceAll(/<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        // aapt v1 rejects forward references to ids declared later in the same file
        if (!f.parentFile.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        // android:lStar is API 31: keep the styleable index (and its R field name) with a plain attr
        t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if (t != o) f.setText(t, 'UTF-8')
    }
}

def aars = project.artifacts.findAll { it.type == 'aar' }
aars.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}/${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    def stampText = "${a.file.path} patch-v4"
    if (!stamp.exists() || stamp.text != stampText) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        patchRes(new File(dir, 'res'))
        stamp.text = stampText
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) throw new IllegalStateException("no classes.jar in ${a}")
    a.file = classes
    a.artifactHandler = onClasspath
    // extra jars some AARs carry in libs/ (emoji2: flatbuffer classes) go on the test class path
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { libJars << it.path }

    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res.path
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/)[0][1]
        if (pkg != appPackage && !(pkg in ownR)) packages << pkg
    }
}

// aapt arguments for the libraries, read by exec-maven-plugin as ${aapt.libArgs}
def q = { String s -> "'" + s + "'" }
def args = resDirs.collect { "-S ${q(it)}" }
if (packages) args << "--extra-packages ${packages.join(':')}"
def assets = new File(project.basedir, 'src/main/assets')
if (assets.isDirectory()) args << "-A ${q(assets.path)}"
project.properties['aapt.libArgs'] = args.join(' ')
def gen = new File(target, 'generated-sources/aapt')
gen.mkdirs()   // aapt -J needs it
// skip aapt (and so the R recompile) when its outputs are newer than every input
def apk = new File(target, 'resources.ap_')
def inputs = [new File(project.basedir, 'src/main/AndroidManifest.xml'), project.file,
              new File(project.basedir, 'build-tools/aars.groovy')]
['src/main/res', 'src/main/assets'].each { d ->
    def dir = new File(project.basedir, d)
    inputs << dir
    if (dir.isDirectory()) dir.eachFileRecurse { inputs << it }
}
aars.each { a -> inputs << new File(aarRoot, "${a.groupId}/${a.artifactId}/${a.baseVersion}/.unpacked") }
def newestInput = inputs.findAll { it.exists() }*.lastModified().max()
def upToDate = apk.exists() && gen.list().length > 0 && apk.lastModified() > newestInput
project.properties['aapt.skip'] = upToDate.toString()
if (upToDate) log.info('aapt: resources are up to date')
// read by surefire's <additionalClasspathElements>; never empty (an empty value would add the working dir)
project.properties['aar.libJars'] = (libJars ?: [aarRoot.path]).join(',')
log.info("AARs: ${aars.size()} on the class path, ${resDirs.size()} res folders, ${packages.size()} extra R packages")
