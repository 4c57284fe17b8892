// Stand-in for the OTX framework's command base class, which is not available here:
// only the one member that this module's commands implement.
package com.melbevan.otx.command;

public abstract class AbstractCommand {
	public abstract Object execute(Object o) throws Exception;
}
