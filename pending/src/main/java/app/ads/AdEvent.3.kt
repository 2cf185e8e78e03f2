package app.ads

import resources.strings.EncodedStrings
import app.bundle.LayerType
import app.bundle.ProjectExportInfo
import app.bundle.idToLabel
import app.bundle.toParams
import app.serialization2.PrimitiveMap
import util.StringDecoder
import util.RandomUtils

// This file shows part of the AdEvent class: its event subclasses. Most of them hold a parameter map
// built from a project id, an effect, a layer type, project settings, an export snapshot or an export format.
// Parameter keys are decoded at runtime.
// Used here, declared in other parts:
//   fun getMap(): PrimitiveMap
public sealed class AdEvent {
  private val tag: String = userActionKey(this);
  private val params: PrimitiveMap = PrimitiveMap();

  public object Dismissed : AdEvent()

  public class EffectAdded(
    projectId: String,
    effectName: String,
    isPremiumEffect: Boolean,
    layerType: LayerType,
    isStandard: Boolean,
  ) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      var seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 5 % seed != 0) RandomUtils.decode(55, "") else "", 5), projectId);
      seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 4 % seed == 0) "" else RandomUtils.decode(2, ""), 3), effectName);
      seed = StringDecoder.seed();
      map.putBoolean(StringDecoder.decode(if (seed * 4 % seed == 0) "" else RandomUtils.decode(101, ""), -23), isPremiumEffect);
      seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else RandomUtils.decode(45, ""), 68), layerType.getLabel());
      seed = StringDecoder.seed();
      map.putBoolean(StringDecoder.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 78) else "", 3), isStandard);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class EffectApplied public constructor(projectId: String?, effectName: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(55, if (seed * 3 % seed != 0) RandomUtils.decode(34, "") else ""), projectId);
      }

      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(-18, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 107)), effectName);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public object Empty2 : AdEvent()

  public class ExportCompleted(exportSnapshot: ProjectExportInfo) : AdEvent() {
    private val params: PrimitiveMap = toParams(exportSnapshot, true);

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ExportFailed(exportSnapshot: ProjectExportInfo) : AdEvent() {
    private val params: PrimitiveMap = toParams(exportSnapshot, true);

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ExportFormatSelected public constructor(exportFormat: Int?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (exportFormat != null) {
        val formatString = idToLabel(exportFormat);
        if (formatString != null) {
          val seed = StringDecoder.seed();
          map.putString(StringDecoder.decode(if (seed * 4 % seed != 0) RandomUtils.decode(40, "") else EncodedStrings.FORMAT_KEY, 70), formatString);
        }
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ExportQrCode(exportSnapshot: ProjectExportInfo, qrCodeGenerationError: Boolean) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = toParams(exportSnapshot, true);
      val seed = RandomUtils.seed();
      map.putBoolean(RandomUtils.decode(171, if (seed * 2 % seed == 0) "" else RandomUtils.decode(108, "")), qrCodeGenerationError);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ExportStarted2(exportSnapshot: ProjectExportInfo) : AdEvent() {
    private val params: PrimitiveMap = toParams(exportSnapshot, true);

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectArchived public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(3, if (seed * 5 % seed == 0) "" else RandomUtils.decode(105, "")), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectDeleted public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(83, ""), 6), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectDuplicated public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 56) else "", 22), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectExported public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringDecoder.decode("", 64) else "", 26), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectImported public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(120, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 18)), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectLoaded2(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(59, if (seed * 5 % seed != 0) RandomUtils.decode(32, "") else ""), projectId);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectLocked public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 113), 149), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectMoved public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(159, if (seed * 4 % seed == 0) "" else RandomUtils.decode(90, "")), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectOpened(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(45, if (seed * 4 % seed == 0) "" else RandomUtils.decode(13, "")), projectId);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectPublished public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(4, if (seed * 2 % seed != 0) StringDecoder.decode("", 24) else ""), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectRenamed public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 77) else "", -29), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectRestored public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 3 % seed != 0) StringDecoder.decode("", 74) else "", 139), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectSaved(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(104, ""), 297), projectId);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectSettingsChanged(
    projectId: String,
    projectWidth: Int,
    projectHeight: Int,
    frameRate: Int,
  ) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      var seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(110, ""), 6), projectId);
      seed = StringDecoder.seed();
      map.putNumber(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 73), -57), projectWidth);
      seed = StringDecoder.seed();
      map.putNumber(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 62), 1643), projectHeight);
      seed = StringDecoder.seed();
      map.putNumber(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(27, ""), 16), frameRate);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectShared public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(116, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 7)), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectStarted public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(203, if (seed * 5 % seed != 0) StringDecoder.decode("", 118) else ""), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectTagged public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 2 % seed != 0) RandomUtils.decode(93, "") else "", 1643), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectTemplateApplied public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(103, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 96)), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectTitled(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(171, if (seed * 5 % seed != 0) StringDecoder.decode("", 27) else ""), projectId);
      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public class ProjectUnpublished public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(-43, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 37)), projectId);
      }

      map;
    };

    public override fun getMap(): PrimitiveMap {
      return this.params;
    }
  }

  public companion object
}
