// Stand-in for Forge's class of this name.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** FML 日志。 */
public class FMLLog {
    public static final Logger log = LogManager.getLogger("FML");
}
